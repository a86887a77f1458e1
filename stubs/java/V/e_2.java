/* Stand-in for androidx.media3.exoplayer.upstream.DefaultAllocator under R8's renamed name: the stand-in player allocates nothing itself. */
package V;

public final class e_2 {
}
