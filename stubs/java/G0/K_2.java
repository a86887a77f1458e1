/* Stand-in for media3's TsPayloadReader.TrackIdGenerator under R8's name G0.K_2: a() generates the next id, b() checks one was generated, d is the current track id. Nothing here creates one. */
package G0;

public final class K_2 {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    public int d = ID_UNSET;

    public void a() {
        d = d == ID_UNSET ? 0 : d + 1;
    }

    public void b() {
        if (d == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
