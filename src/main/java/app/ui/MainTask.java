package app.ui;

import com.lordavio.tv.MainActivity;

/**
 * Work posted to the activity's main thread, chosen by kind: 1 lets the catalog catch up with a
 * delivered library sync (LibrarySyncAction), 10 follows a change of the network (the status line
 * and the player's waiting text say whether it is there), 11 reloads the catalog that failed while
 * the network was gone (NetworkChangeCallback).
 */
public final class MainTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (activity.isDestroyed()) {
            return;
        }
        switch (this.kind) {
            case 1:
                activity.refreshCatalog(false);
                return;
            case 10:
                activity.refreshLabels();
                if ("player".equals(activity.currentScreen) && (activity.player == null || !activity.player.isPlaying())) {
                    activity.updatePlaybackHint();
                }
                return;
            default:
                if (activity.loadError != null) {
                    activity.refreshCatalog(true);
                }
                return;
        }
    }
}
