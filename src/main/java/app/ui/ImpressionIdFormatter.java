package app.ui;

import kotlin.Unit;

/**
 * No-argument lambdas merged into one class; kind picks the body. Kinds 0 and 24 do nothing (an
 * ignored error or discard, a default action), 22 draws a random double in [0, 1) for the weighted
 * creative pick, 23 and 25 are the player controls' defaults until the owner installs its own: a
 * stopped position at 0 and "not blocked".
 */
public final class ImpressionIdFormatter implements X1.a_2 {
    public final int kind;

    public ImpressionIdFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
            case 24:
                return Unit.INSTANCE;
            case 22:
                // Each call draws a fresh value; nothing is cached.
                return Double.valueOf(Z1.e_2.g.a().nextDouble());
            case 23:
                return new PlaybackPosition();
            case 25:
                return Boolean.FALSE;
            default:
                throw new IllegalArgumentException("ImpressionIdFormatter kind " + this.kind);
        }
    }
}
