/* Stand-in for media3's MediaPeriodQueue under R8's renamed name: c is the analytics collector it reports to. */
package L;

public final class V_2 {
    public M.g_2 c;
}
