package app.util;

/**
 * A small text transform handed to joinToString, chosen by kind: 18 writes a byte as two lowercase
 * hex digits (so a SHA-256 digest becomes 64 characters).
 */
public final class Clock implements X1.l_2 {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        return String.format("%02x", (Byte) value);
    }
}
