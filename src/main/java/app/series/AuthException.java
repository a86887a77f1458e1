package app.series;

import java.io.IOException;

/**
 * The session was refused by the server (expired, logged out elsewhere or unknown), so the user must
 * sign in again. Callers tell it apart from other IO failures by type.
 */
public final class AuthException extends IOException {
    public AuthException() {
        super("\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
    }
}
