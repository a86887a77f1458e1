/*
 * Supplies one page of comments for the given key, either directly (mode 1) or bounded by a
 * timeout (mode 0).
 */
package app.ui;

import app.series.CommentPage;
import app.series.InteractionTarget;
import app.util2.MediaUtils;

public final class FetchTask implements X1.a_2 {
    public final int mode;
    public final PanelController owner;
    public final String key;

    public FetchTask(PanelController panelController, String key, int mode) {
        this.mode = mode;
        this.owner = panelController;
        this.key = key;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                // The timeout is 10000 ms, and the mode 1 copy does the actual fetch; whatever
                // runWithTimeout returns is cast to CommentPage.
                return (CommentPage) MediaUtils.runWithTimeout(10000L, new FetchTask(this.owner, this.key, 1));
            default:
                PanelController panelController = this.owner;
                // The repository gets the feed's delegate, cast to InteractionTarget, and the key
                // passed in at construction.
                return panelController.repository.loadComments((InteractionTarget) panelController.store.delegate, this.key);
        }
    }
}
