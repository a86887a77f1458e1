/*
 * An IOException that carries only a message and no cause.
 */
package app.series;

import java.io.IOException;

public final class LoadException extends IOException {
    public LoadException(String message) {
        super(message);
    }
}
