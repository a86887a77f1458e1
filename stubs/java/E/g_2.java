/* Stand-in for androidx.media3.common.BasePlayer under R8's renamed names: b current item, f isCommandAvailable, j isPlaying, k pause, m seek in the current item. */
package E;

public abstract class g_2 implements T_2, androidx.media3.common.Player {
    /** getCurrentMediaItem(). */
    public final E_2 b() {
        return (E_2) getCurrentMediaItem();
    }

    /** isCommandAvailable(command). */
    public abstract boolean f(int command);

    /** isPlaying(). */
    public final boolean j() {
        return isPlaying();
    }

    /** pause(). */
    public final void k() {
        pause();
    }

    /** seekToCurrentItem(positionMs, seekCommand); command 5 is COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM. */
    public final void m(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }
}
