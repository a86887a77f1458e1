/*
 * An IOException that wraps a cause and records the SyncStep that failed, under a fixed message.
 */
package app.series;

import java.io.IOException;

public final class SyncStepException extends IOException {
    public final SyncStep step;

    public SyncStepException(SyncStep step, Exception err) {
        super("同步步骤未完成", err);
        this.step = step;
    }
}
