package app.series;

import java.io.IOException;

/**
 * The account service answered with an error code other than the session-invalid ones.
 */
public final class AccountServiceException extends IOException {
    public final int statusCode;

    public AccountServiceException(int statusCode) {
        super("\u8d26\u53f7\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff08" + statusCode + "\uff09");
        this.statusCode = statusCode;
    }
}
