/* Stand-in for androidx.media3.common.Timeline.Period under R8's renamed name: b is the period uid, c its window index, windowOffsetUs as the readable internals name it. */
package E;

public final class V_2 {
    public Object b;
    public int c;
    /** The period's offset in its window (0 for the plain player's single-period windows). */
    public long windowOffsetUs;

    public V_2() {
    }
}
