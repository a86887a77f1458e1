/* Stand-in for androidx.media3.common.Player under R8's renamed name: the type PlayerView and the analytics code hold the player as. */
package E;

public interface T_2 {
}
