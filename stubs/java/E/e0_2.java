/* Stand-in for androidx.media3.common.Player.Events under R8's renamed name: only passed to onEvents, which the stand-in player never sends. */
package E;

public final class e0_2 {
}
