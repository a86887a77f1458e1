package app.series;

/**
 * The client's session generation when a request started. An answer is used only while the
 * generation is still current, so answers for a replaced session are dropped.
 */
public final class Snapshot {
    public final long generation;

    public Snapshot(long generation) {
        this.generation = generation;
    }
}
