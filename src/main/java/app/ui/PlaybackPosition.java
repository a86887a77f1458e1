/*
 * Immutable value holding a position, a duration and a playing flag, with equality and hashing
 * over all three fields. The no-argument constructor gives 0, 0 and false.
 */
package app.ui;

public final class PlaybackPosition {
    public final long position;
    public final long duration;
    public final boolean playing;

    public PlaybackPosition() {
        this(0L, 0L, false);
    }

    public PlaybackPosition(long position, long duration, boolean playing) {
        this.position = position;
        this.duration = duration;
        this.playing = playing;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackPosition)) return false;
        PlaybackPosition other2 = (PlaybackPosition) other;
        // Two instances are equal only when all three fields match.
        if (this.position != other2.position) return false;
        if (this.duration != other2.duration) return false;
        if (this.playing != other2.playing) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so equal instances always hash the same.
        int c = M0.a_2.c(Long.hashCode(this.position) * 31, 31, this.duration);
        return Boolean.hashCode(this.playing) + c;
    }

    @Override
    public final String toString() {
        return "Position(position=" + this.position + ", duration=" + this.duration + ", playing=" + this.playing + ")";
    }
}
