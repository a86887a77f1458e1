/*
 * Updates a player overlay controller's interaction count and redraws its labels. Kind 0 takes the
 * count directly as a Long. Any other kind takes a comment page and uses its total. Both branches
 * store the count in lastCount, copy it into the state and call updateLabels.
 */
package app.ui;

import app.function.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.series.CommentPage;
import app.series.InteractionStats;

public final class PageSelectListener implements X1.l_2 {
    public final int kind;
    public final PlayerOverlayController owner;

    public PageSelectListener(PlayerOverlayController playerOverlayController, int i) {
        this.kind = i;
        this.owner = playerOverlayController;
    }

    @Override // app.function.ResultCallback
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Long l = (Long) obj;
                PlayerOverlayController playerOverlayController = this.owner;
                // There is no null check, so a null count is stored in lastCount as is.
                playerOverlayController.lastCount = l;
                playerOverlayController.state = InteractionStats.copy(playerOverlayController.state, l, false, false, 29);
                playerOverlayController.updateLabels();
                return unit;
            default:
                CommentPage commentPage = (CommentPage) obj;
                Intrinsics.checkNotNullParameter(commentPage, "page");
                Long l2 = commentPage.total;
                PlayerOverlayController playerOverlayController2 = this.owner;
                playerOverlayController2.lastCount = l2;
                playerOverlayController2.state = InteractionStats.copy(playerOverlayController2.state, l2, false, false, 29);
                playerOverlayController2.updateLabels();
                return unit;
        }
    }
}
