/* Stand-in for androidx.media3.common.Timeline.Period under R8's renamed name: b is the period uid, c its window index. */
package E;

public final class V_2 {
    public Object b;
    public int c;

    public V_2() {
    }
}
