/* Stand-in for media3's TsPayloadReader.TrackIdGenerator under R8's name G0.K_2: a() generates the next id, b() checks one was generated, d is the current track id. */
package G0;

public final class K_2 {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int d;
    public String e;

    public K_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.d = ID_UNSET;
        this.e = "";
    }

    public void a() {
        d = d == ID_UNSET ? firstTrackId : d + trackIdIncrement;
        e = prefix + d;
    }

    public void b() {
        if (d == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
