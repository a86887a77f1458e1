/*
 * Turns player callbacks into two plain callbacks: any error calls onError, and reaching playback
 * state 3 calls onReady.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class PlayerStateListener implements E.Q_2 {
    /**
     * Shared once-flag: any holder of this ref that sets it true also suppresses onReady here.
     */
    public final Ref.BooleanRef state;
    public final Function0 onReady;
    public final Function0 onError;

    public PlayerStateListener(Ref.BooleanRef state, Function0 onReady, Function0 onError) {
        this.state = state;
        this.onReady = onReady;
        this.onError = onError;
    }

    @Override
    public final void b(E.M_2 error) {
        this.onError.invoke();
    }

    // Playback state 3 means ready; the ready callback runs only once.
    @Override
    public final void y(int playbackState) {
        if (playbackState == 3) {
            Ref.BooleanRef state = this.state;
            if (!state.element) {
                state.element = true;
                this.onReady.invoke();
            }
        }
    }
}
