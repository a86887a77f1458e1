/* Stand-in for media3's MediaPeriodQueue under R8's renamed name: c is the analytics collector it reports to. */
package L;

public final class V_2 {
    public final M.g_2 c;

    public V_2(M.g_2 analyticsCollector) {
        this.c = analyticsCollector;
    }
}
