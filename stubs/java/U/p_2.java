/* Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector under R8's renamed name: the owner of the spatializer listener. */
package U;

public final class p_2 {
}
