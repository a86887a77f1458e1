/*
 * Single-argument callback whose kind picks one of two handlers, each returning Unit. For kind 0,
 * state, context and layout hold a TabKind, a MainActivity and a LinearLayout, and the argument is
 * the Throwable from a failed catalog load. For any other kind, they hold a
 * PlayerOverlayController and two Booleans, the argument is InteractionStats, and mode is matched
 * against the controller's reloadCount. The meaning of each field depends on kind, so constructor
 * arguments must match the kind.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.ActionType;
import app.series.InteractionStats;
import app.series.SearchExpiredException;

public final class TaskErrorHandler implements X1.l_2 {
    public final int kind;
    public final Object state;
    public final int mode;
    public final Object context;
    public final Object layout;

    public TaskErrorHandler(Object state, int mode, Object context, Object layout, int kind) {
        this.kind = kind;
        this.state = state;
        this.mode = mode;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final Object b(Object value) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object layout = this.layout;
        Object context = this.context;
        int mode = this.mode;
        Object state = this.state;
        switch (kind) {
            case 0:
                TabKind playbackMode = (TabKind) state;
                MainActivity mainActivity = (MainActivity) context;
                LinearLayout linearLayout = (LinearLayout) layout;
                Throwable error = (Throwable) value;
                int requestCode = MainActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "problem");
                // A HOME tab load with mode 1 takes the else branch and keeps what is shown. Every
                // other failure clears items, paging and filter and shows the empty-catalog count.
                if (playbackMode != TabKind.HOME || mode != 1) {
                    mainActivity.items = L1.r_2.g_3;
                    mainActivity.canGoForward = false;
                    mainActivity.filter = null;
                    TextView tabTitle = mainActivity.countText;
                    if (tabTitle != null) {
                        tabTitle.setText(LocalizedStrings.getFormattedString(R.string.catalog_empty));
                    }
                    // An expired search returns early: the page is reset to 1, the tag is cleared,
                    // a long toast is shown and the dialog is reopened, and the layout is not
                    // replaced with an error view.
                    if (error instanceof SearchExpiredException) {
                        mainActivity.currentPage = 1;
                        mainActivity.lastFocusedTag = "";
                        Toast.makeText(mainActivity, LocalizedStrings.getFormattedString(R.string.search_expired_toast), 1).show();
                        MainActivity.showDialog$default(mainActivity, true, false, false, false, null, 30);
                        return unit;
                    }
                    linearLayout.removeAllViews();
                    // Remember which view had focus so it can be restored after the error view is shown
                    Object focused = null;
                    // Looks through the views from L1.j_2.X over focusableViews and extraViews2
                    // for the first one that has focus, because rebuilding the layout could move
                    // focus elsewhere.
                    for (Object candidate : L1.j_2.X(mainActivity.focusableViews, mainActivity.extraViews2)) {
                        if (((View) candidate).hasFocus()) {
                            focused = candidate;
                            break;
                        }
                    }
                    View view = (View) focused;
                    // The error view is built with MainActionTask kind 24 as its action, and focus
                    // goes back to the view found above if there was one.
                    mainActivity.showErrorState(linearLayout, error, new MainActionTask(mainActivity, 24));
                    if (view != null) {
                        view.requestFocus();
                    }
                } else {
                    // In the HOME, mode 1 case, only the status text changes to retry while loaded
                    // content stays.
                    TextView tabTitle2 = mainActivity.statusView;
                    if (tabTitle2 != null) {
                        tabTitle2.setText(LocalizedStrings.getFormattedString(R.string.retry));
                    }
                    // The layout is wiped and replaced with a catalog_failed title only when
                    // nothing was loaded yet; existing items remain visible.
                    if (mainActivity.items.isEmpty()) {
                        linearLayout.removeAllViews();
                        mainActivity.addSectionTitle(linearLayout, LocalizedStrings.getFormattedString(R.string.catalog_failed));
                    }
                    // Focus links are rebuilt in both sub-cases, whether or not the layout was
                    // replaced.
                    mainActivity.linkFocusVertical();
                }
                return unit;
            default:
                PlayerOverlayController playerOverlayController = (PlayerOverlayController) state;
                Boolean selected = (Boolean) context;
                Boolean toggled = (Boolean) layout;
                InteractionStats interactionStats = (InteractionStats) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactionStats, "value");
                // Stats from an older reload are dropped: they are applied only when the mode
                // captured with this callback still equals reloadCount.
                if (playerOverlayController.reloadCount == mode) {
                    Long lastCount = playerOverlayController.lastCount;
                    // The comment count keeps lastCount when it is set and falls back to the
                    // incoming count otherwise. Favorite and like states come from resolveState
                    // with the two Booleans captured with this callback.
                    playerOverlayController.state = InteractionStats.copy(interactionStats, lastCount == null ? interactionStats.comments : lastCount, PlayerOverlayController.resolveState(playerOverlayController, selected, toggled, ActionType.FAVORITE, interactionStats.favorited), PlayerOverlayController.resolveState(playerOverlayController, selected, toggled, ActionType.LIKE, interactionStats.liked), 5);
                    playerOverlayController.updateLabels();
                }
                return unit;
        }
    }
}
