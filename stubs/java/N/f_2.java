/* Stand-in for media3's AudioTrack routing listener type under R8's renamed name. */
package N;

public interface f_2 {
}
