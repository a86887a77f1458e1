/*
 * Immutable value for one exit, holding its time, reason and status, with equals, hashCode and
 * toString over all three fields.
 */
package app.ui;

import app.common.RegexUtils;

public final class ExitRecord {
    public final long time;
    public final int reason;
    public final int status;

    /**
     * Arguments come in the order reason, status, time, while the fields and toString put time
     * first.
     */
    public ExitRecord(int reason, int status, long time) {
        this.time = time;
        this.reason = reason;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitRecord)) {
            return false;
        }
        ExitRecord exitRecord = (ExitRecord) obj;
        if (this.time != exitRecord.time) {
            return false;
        }
        if (this.reason != exitRecord.reason) {
            return false;
        }
        return this.status == exitRecord.status;
    }

    @Override
    public final int hashCode() {
        // Passes reason, Long.hashCode(time) * 31 and 31 to RegexUtils.hashStep, then adds the
        // hash of status; equals compares the same three fields, so equal records hash alike.
        return Integer.hashCode(this.status) + RegexUtils.hashStep(this.reason, Long.hashCode(this.time) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Exit(time=" + this.time + ", reason=" + this.reason + ", status=" + this.status + ")";
    }
}
