/* Stand-in for androidx.media3.common.Player.PositionInfo under R8's renamed name: the item index and position of a discontinuity. */
package E;

public final class S_2 {
    public S_2(int mediaItemIndex, long positionMs) {
    }
}
