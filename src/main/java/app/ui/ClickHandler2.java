/*
 * One click listener class serves six kinds of button, each with a target and an argument fixed at
 * construction. Kind 0 runs an action unless the detail host is busy. Kind 1 defers an app update
 * for a day and closes its dialog. Kind 2 opens a series, and kind 3 loads a catalog page into the
 * activity. Kind 4 hides the playback controls before running an action, and the default selects a
 * card in a focus grid.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lordavio.tv.MainActivity;

import app.function.Action;
import app.series.AppUpdate;
import app.series.CatalogPage;
import app.series.SearchResult;
import app.series.SeriesInfo;
import app.sync.ListUtils;

public final class ClickHandler2 implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object target;

    public ClickHandler2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailHost detailPanel = (DetailHost) this.target;
                Action action = (Action) this.argument;
                if (!detailPanel.busy) {
                    action.invoke();
                }
                break;
            case 1:
                ConnectionHolder navigator = (ConnectionHolder) this.target;
                Dialog dialog = (AlertDialog) this.argument;
                AppUpdate appUpdate = navigator.currentUpdate;
                if (appUpdate != null) {
                    // Stores the offered version code with a deadline of now plus 86,400,000 ms
                    // (24 hours). The dialog is dismissed even when no update is known.
                    navigator.prefs.edit().putLong("deferred_code", appUpdate.versionCode).putLong("deferred_until", System.currentTimeMillis() + 86400000).apply();
                }
                dialog.dismiss();
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                SeriesInfo seriesInfo = (SeriesInfo) this.argument;
                int requestCode = MainActivity.REQUEST_CODE;
                mainActivity.lastFocusedTag = seriesInfo.id;
                // The series id becomes the focus tag before opening, and whether the history tab
                // is current goes in as the second argument.
                MainActivity.openSeries$default(mainActivity, seriesInfo, mainActivity.currentTab == TabKind.HISTORY, false, 12);
                break;
            case 3:
                MainActivity mainActivity2 = (MainActivity) this.target;
                CatalogPage catalogPage = (CatalogPage) this.argument;
                int i = MainActivity.REQUEST_CODE;
                // Items, the more-pages flag and the ranking filter are all replaced before the
                // tab is redrawn, so the redraw sees the new page.
                mainActivity2.items = catalogPage.items;
                mainActivity2.canGoForward = catalogPage.hasMore;
                mainActivity2.filter = catalogPage.ranking;
                MainActivity.showTab$default(mainActivity2, false, false, false, false, null, 31);
                break;
            case 4:
                PlaybackControls playbackControls = (PlaybackControls) this.target;
                Action action2 = (Action) this.argument;
                // Controls are hidden before the action runs, so the action starts with the
                // overlay already gone.
                playbackControls.hideControls();
                action2.invoke();
                break;
            default:
                FocusGridView focusGridView = (FocusGridView) this.target;
                CardViewHolder cardViewHolder = (CardViewHolder) this.argument;
                Object objFindById = ListUtils.findById(cardViewHolder.getPosition(), focusGridView.state.items);
                // A position with no entry does nothing. Otherwise the selection is recorded
                // before the sink and the click handler are told, so they can read the new
                // position.
                if (objFindById != null) {
                    SeriesInfo item = ((SearchResult) objFindById).series;
                    focusGridView.selectedPosition = cardViewHolder.getPosition();
                    focusGridView.eventSink.onItemSelected(cardViewHolder.getPosition(), item);
                    focusGridView.clickHandler.invoke(item);
                    break;
                }
                break;
        }
    }
}
