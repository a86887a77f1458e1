package app.ui;

import app.series.AdCreative;

/**
 * One-argument lambdas merged into one class; kind picks the body. Kind 0 is the weight of an ad
 * creative, for the weighted pick among a placement's creatives (AdManager).
 */
public final class Clock implements X1.l_2 {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((AdCreative) value).weight);
            default:
                throw new IllegalArgumentException("Clock kind " + this.kind);
        }
    }
}
