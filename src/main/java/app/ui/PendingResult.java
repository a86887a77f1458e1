package app.ui;

import app.function.Action;

/**
 * A load result that arrived while MainActivity was paused: onResume delivers it when the activity
 * resumes, onDiscard releases it when a newer result replaces it.
 */
public final class PendingResult {
    public final Action onResume;
    public final Action onDiscard;

    public PendingResult(Action onResume, Action onDiscard) {
        this.onResume = onResume;
        this.onDiscard = onDiscard;
    }

    public void deliver() {
        onResume.call();
    }
}
