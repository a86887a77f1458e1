package H;

import app.ui.VideoAdController;

/**
 * Two of the app's small runnables that R8 merged under this name; kind picks which one runs.
 * Kind 7 is the ad player's next progress tick, kind 15 cancels one call of a cancelled scope
 * off the caller's thread.
 */
public final class t_2 implements Runnable {
    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((VideoAdController) this.target).updateProgress();
                return;
            default:
                // Cancelling closes the call's socket, which may block, so it runs on the pool.
                ((m2.j_2) this.target).d();
        }
    }
}
