package H;

import app.ui.VideoAdController;

/**
 * Runnable that R8 merged from the app's lambdas under a library package name; kind picks the
 * job: 7 is one step of an IMA ad's 250 ms progress loop, 15 cancels a call that a cancelled
 * scope handed to TaskDispatcher (cancelling can block on the socket, so it runs on the pool).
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
            case 15:
                ((m2.j_2) this.target).d();
                return;
            default:
                return;
        }
    }
}
