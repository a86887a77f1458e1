/*
 * Runs one of three deferred actions, chosen by kind, and reads its inputs back from six untyped
 * slots that the constructors fill. Kind 0 first runs a validity check, then loads a pending
 * library record for the signed-in user and either commits it with a continuation or closes the
 * sync session. Kind 1 applies a genre choice to the search filters and moves focus to that
 * genre's button. Any other kind opens a dialog that lists a filter's options as a three-column
 * button grid. Each branch casts the slots back to fixed types, so a constructor call must pass
 * objects in the order its branch reads them.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.function.Action;
import app.lang.Results;
import app.series.AccountSession;
import app.series.DiscoverConfig;
import app.series.DiscoverFilter;
import app.series.DiscoverGenre;
import app.series.DiscoverOption;
import app.series.DiscoverSelection;
import app.series.LibraryPending;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class BranchTask implements Action {
    /**
     * Picks the branch in call(): 0, 1, or any other value for the option dialog.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object fourth;
    public final Object sixth;

    /**
     * Stores index as kind and stores each argument in the slot of the same name.
     */
    public BranchTask(Object first, Object second, app.internal.ValueHolder third, Object fourth, Object fifth, Object sixth, int index) {
        this.kind = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Always kind 0. The account session goes into fifth and the second library into fourth, which
     * is where case 0 reads them back.
     */
    public BranchTask(SyncValidityCheck syncValidityCheck, AccountSync watchHistorySync, BookLibrary libraryDao, AccountSession accountSession, BookLibrary libraryDao2, DeferredLoadTask deferredLoadTask) {
        this.kind = 0;
        this.first = syncValidityCheck;
        this.second = watchHistorySync;
        this.third = libraryDao;
        this.fifth = accountSession;
        this.fourth = libraryDao2;
        this.sixth = deferredLoadTask;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SyncValidityCheck valid = (SyncValidityCheck) this.first;
                AccountSync sync = (AccountSync) this.second;
                BookLibrary preview = (BookLibrary) this.third;
                AccountSession account = (AccountSession) this.fifth;
                BookLibrary history = (BookLibrary) this.fourth;
                DeferredLoadTask load = (DeferredLoadTask) this.sixth;
                // When the check fails, the session is released at once and nothing is loaded.
                if (!(Boolean) valid.call()) {
                    AccountSync.releaseSession(preview, sync);
                } else {
                    Object result;
                    // Any throwable from the load becomes a result value, so the failure is
                    // detected below through Results.exceptionOf and no exception escapes call().
                    try {
                        result = preview.loadPending(account.user.hashedUserId());
                    } catch (Throwable e) {
                        result = com.google.ads.interactivemedia.v3.impl.u_2.f(e);
                    }
                    if (Results.exceptionOf(result) == null) {
                        LibraryPending pending = (LibraryPending) result;
                        // On success the pending record is committed together with a continuation
                        // that carries all six inputs and the record.
                        preview.commit(new JournalSyncContinuation(valid, sync, history, preview, account, pending, load));
                    } else {
                        // A failed load ends the session, with the validity check passed along.
                        AccountSync.finishSession(valid, sync, preview);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DiscoverGenre genre = (DiscoverGenre) this.first;
                LinkedHashMap buttons = (LinkedHashMap) this.second;
                // The filter state is updated first. Focus then moves to the button stored under
                // the genre id, if the map has one.
                SearchPanel.selectFilterItem((app.internal.ValueHolder) this.third, (DiscoverConfig) this.fourth, (app.internal.ValueHolder) this.fifth, (ScrollView) this.sixth, genre.id);
                View c = (TextView) buttons.get(genre.id);
                if (c != null) {
                    c.requestFocus();
                }
                return Unit.INSTANCE;
            }
            default: {
                SearchPanel presenter = (SearchPanel) this.first;
                Activity activity = presenter.activity;
                DiscoverFilter fd = (DiscoverFilter) this.second;
                app.internal.ValueHolder selection = (app.internal.ValueHolder) this.third;
                app.internal.ValueHolder triggerRef = (app.internal.ValueHolder) this.fourth;
                DiscoverConfig cfg = (DiscoverConfig) this.fifth;
                app.internal.ValueHolder activeGenre = (app.internal.ValueHolder) this.sixth;
                // A filter with no stored value gets an empty string, so the equality checks
                // against option ids below never see null.
                String current = (String) ((DiscoverSelection) selection.value).values.get(fd.id);
                if (current == null) {
                    current = "";
                }
                TextView trigger = (TextView) triggerRef.value;
                MultiCallback apply = new MultiCallback(selection, cfg, fd, activeGenre);
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and orientation 1 here and below is
                // vertical.
                dialog.requestWindowFeature(1);
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(1);
                box.setPadding(presenter.dp(16), presenter.dp(12), presenter.dp(16), presenter.dp(12));
                box.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, Color.rgb(17, 25, 36), 0, 12));
                box.addView(SearchPanel.createText(presenter, LocalizedStrings.resolve(fd.title), 19.0f, 4));
                ScrollView sv = new ScrollView(activity);
                sv.setVerticalScrollBarEnabled(false);
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(1);
                sv.addView(list);
                // Height 0 with weight 1 makes the scroll view take whatever height the title and
                // the hint leave, so a long option list scrolls and does not push the hint out of
                // view.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 0);
                lp.weight = 1.0f;
                lp.topMargin = presenter.dp(12);
                box.addView(sv, lp);
                ArrayList buttons = new ArrayList<>();
                List options = fd.options;
                // Options are split into rows of three; seven options give rows of 3, 3 and 1.
                List<List> rows = CollectionsKt.chunked(options, 3);
                for (List row : rows) {
                    LinearLayout line = new LinearLayout(activity);
                    for (DiscoverOption option : (List<DiscoverOption>) row) {
                        // Each button starts highlighted when its option id equals the current
                        // value. Its click task carries the dialog, the apply callback and its own
                        // option.
                        TextView tv = presenter.createButton(option.title, current.equals(option.id), new ReaderTask(dialog, apply, option, 5));
                        tv.setMaxLines(2);
                        tv.setMinHeight(presenter.dp(42));
                        buttons.add(tv);
                        // Width 0 with weight 1 gives every cell in a row the same width.
                        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(0, -2);
                        tlp.weight = 1.0f;
                        tlp.rightMargin = presenter.dp(4);
                        line.addView(tv, tlp);
                    }
                    // Short rows are padded with empty weighted views so their buttons keep the
                    // width they have in a full row; the one-option row in the seven-option
                    // example gets two.
                    for (int fill = 3 - row.size(); fill > 0; fill--) {
                        View empty = new View(activity);
                        LinearLayout.LayoutParams elp = new LinearLayout.LayoutParams(0, 0);
                        elp.weight = 1.0f;
                        line.addView(empty, elp);
                    }
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(-1, -2);
                    llp.bottomMargin = presenter.dp(7);
                    list.addView(line, llp);
                }
                // Wire D-pad focus across the three-column grid, staying put at its edges.
                int index = 0;
                // With seven buttons, index 4 (column 1) gets left 3, right 5, up 1, and down 7
                // clamped to the last index, 6. Index 6 starts a row and is the last button, so
                // its left and right both point at itself.
                for (Object w : buttons) {
                    int next = index + 1;
                    // This guard only fires if the index wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    View button = (View) w;
                    int col = index % 3;
                    button.setNextFocusLeftId(((View) buttons.get(col == 0 ? index : index - 1)).getId());
                    // Right stays put in column 2 and on the last button, because the next index
                    // would start a new row or run past the list.
                    button.setNextFocusRightId(((View) buttons.get(col != 2 && index != CollectionsKt.getLastIndex(buttons) ? next : index)).getId());
                    int up = index - 3;
                    if (up < 0) {
                        up = 0;
                    }
                    button.setNextFocusUpId(((View) buttons.get(up)).getId());
                    int down = index + 3;
                    int last = CollectionsKt.getLastIndex(buttons);
                    if (down > last) {
                        down = last;
                    }
                    button.setNextFocusDownId(((View) buttons.get(down)).getId());
                    index = next;
                }
                TextView hint = presenter.createLabel(LocalizedStrings.getFormattedString(R.string.menu_hint), 11.0f, UiTheme.TEXT_SECONDARY);
                hint.setPadding(0, presenter.dp(8), 0, 0);
                box.addView(hint);
                dialog.setContentView(box);
                // The dialog is shown anchored to the trigger view taken from triggerRef, and
                // focus is requested only after that.
                presenter.tools.showAnchored(dialog, trigger, new ResourceProvider(12));
                // Finds the position of the first option whose id equals the current value, or -1
                // if none does. Buttons were added in option order, so that position is also the
                // button's index.
                Iterator iterator = options.iterator();
                int selected = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selected = -1;
                        break;
                    }
                    if (((DiscoverOption) iterator.next()).id.equals(current)) {
                        break;
                    }
                    selected++;
                }
                // With no match the first button gets focus. For an empty option list getOrNull
                // returns null and no focus is requested.
                View it = (View) CollectionsKt.getOrNull(buttons, selected >= 0 ? selected : 0);
                if (it != null) {
                    it.requestFocus();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
