/* Stand-in for androidx.media3.exoplayer.source.LoadEventInfo under R8's renamed name. */
package S;

public final class x_2 {
}
