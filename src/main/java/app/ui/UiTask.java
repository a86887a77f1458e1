/*
 * Runnable that carries up to five untyped references and interprets them by kind. Kind 0 reads
 * stored account credentials and hands the parsed result to the sync handler. Kind 1 restores a
 * scroll position and keeps the focused row visible. The default kind closes a settings dialog and
 * queues a follow-up task. Each field must hold the type its branch casts it to, or run() throws
 * ClassCastException.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import app.dispatch.ApiHelpers;
import app.lang.FlagHolder;
import app.ui.BookLibrary;
import app.series.AccountSession;
import app.series.BackupData;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.lordavio.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object sender;
    public final Object data;
    public final Object extra;
    public final Object listener;

    public UiTask(Object owner, Object sender, Object data, Object extra, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sender = sender;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AccountSync watchHistorySync = (AccountSync) this.owner;
                SyncValidityCheck syncValidityCheck = (SyncValidityCheck) this.sender;
                AccountSession accountSession = (AccountSession) this.data;
                BookLibrary bookLibrary = (BookLibrary) this.extra;
                DeferredLoadTask deferredLoadTask = (DeferredLoadTask) this.listener;
                Object snapshot;
                try {
                    // Any read or parse failure is caught, so the posted AccountTask still runs
                    // and receives the Failure instead of a snapshot.
                    snapshot = ApiHelpers.parseProgressSnapshot(watchHistorySync.outbox.readCredentials());
                } catch (Throwable e) {
                    snapshot = u_2.f(e);
                }
                // Posting moves the follow-up onto the handler's thread, and the snapshot travels
                // with the other references unchanged.
                watchHistorySync.handler.post(new AccountTask(syncValidityCheck, snapshot, accountSession, watchHistorySync, bookLibrary, deferredLoadTask));
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.owner;
                ScrollView scrollView = (ScrollView) this.sender;
                Integer savedScrollY = (Integer) this.data;
                ArrayList focusables = (ArrayList) this.extra;
                FlagHolder flagHolder = (FlagHolder) this.listener;
                // Does nothing if the activity has swapped in another ScrollView since this task
                // was queued, and flagHolder is then left as it was.
                if (mainActivity.scrollView == scrollView) {
                    // A null saved position keeps the current scroll.
                    if (savedScrollY != null) {
                        scrollView.scrollTo(0, savedScrollY.intValue());
                    }
                    // Finds the first view in focusables that currently has focus. focused is null
                    // if none has focus or the list is empty.
                    Iterator it = focusables.iterator();
                    Object focused;
                    do {
                        if (!it.hasNext()) {
                            focused = null;
                            break;
                        }
                        focused = it.next();
                    }
                    while (!((View) focused).hasFocus());
                    View focusedView = (View) focused;
                    ViewParent parent = focusedView != null ? focusedView.getParent() : null;
                    // The focused view's parent is the row to reveal. A parent that is not a View
                    // means no adjustment.
                    View row = parent instanceof View ? (View) parent : null;
                    // Scroll just enough to keep the focused row visible
                    if (row != null) {
                        int top = row.getTop();
                        int scrollY = scrollView.getScrollY();
                        // A row above the viewport gets its top aligned. A row below gets its top
                        // aligned if it is at least as tall as the viewport, otherwise its bottom.
                        // Example: height 500, scrollY 200, row 650..800; 800 > 700 and 150 < 500,
                        // so scrollY becomes 800 - 500 = 300.
                        if (top >= scrollY) {
                            int bottom = row.getBottom();
                            int currentScrollY = scrollView.getScrollY();
                            if (bottom > scrollView.getHeight() + currentScrollY) {
                                if (row.getHeight() >= scrollView.getHeight()) {
                                    scrollY = row.getTop();
                                } else {
                                    scrollY = row.getBottom() - scrollView.getHeight();
                                }
                            } else {
                                scrollY = scrollView.getScrollY();
                            }
                        } else {
                            scrollY = row.getTop();
                        }
                        // Negative targets are clamped to 0.
                        scrollView.scrollTo(0, scrollY >= 0 ? scrollY : 0);
                    }
                    // Cleared only after the restore has finished for the current ScrollView.
                    flagHolder.value = false;
                    return;
                }
                return;
            }
            default: {
                ClientSettings clientSettings = (ClientSettings) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.sender;
                BackupData backupData = (BackupData) this.data;
                View anchorView = (View) this.extra;
                LibrarySyncAction librarySyncAction = (LibrarySyncAction) this.listener;
                // Acts only if the dialog is still the one clientSettings reports as current, so a
                // stale task cannot dismiss a dialog shown later.
                if (clientSettings.currentDialog() == alertDialog) {
                    alertDialog.dismiss();
                    ((Handler) clientSettings.uiHandler).post(new DismissTask(clientSettings, backupData, anchorView, librarySyncAction, 6));
                    return;
                }
                return;
            }
        }
    }
}
