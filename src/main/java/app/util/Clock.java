package app.util;

import app.series.AdCreative;

/**
 * A small one-argument function chosen by kind: 0 is an ad creative's weight, for the weighted
 * pick among a placement's creatives (AdManager); 18 writes a byte as two lowercase hex digits (so
 * a SHA-256 digest becomes 64 characters).
 */
public final class Clock implements X1.l_2 {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        if (this.kind == 0) {
            return Integer.valueOf(((AdCreative) value).weight);
        }
        return String.format("%02x", (Byte) value);
    }
}
