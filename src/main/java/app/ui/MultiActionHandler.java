/*
 * Runs one of twelve single-argument actions chosen by variant. The first and second fields hold
 * the objects that action needs, and the argument is whatever the caller passes: an index, a
 * result, a throwable or a cursor. The cases cover a code-resend cooldown, installing a downloaded
 * update, appending a search page and rerunning a recent search. They also cover showing an error,
 * changing language, sleep timer or recommendation settings, and guarding the error screen. The
 * last two fetch a rank page and a recommendation page. Those two return the fetched page; every
 * other case returns Unit.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.series.AllSearchPage;
import app.series.AppLanguage;
import app.series.AppUpdate;
import app.series.BackupSettings;
import app.series.DiscoverConfig;
import app.series.DiscoverCursor;
import app.series.DiscoverWindow;
import app.series.DiscoverSelection;
import app.series.FeedLoader;
import app.series.LanguageLookup;
import app.series.RecentSearch;
import app.series.RecommendationCursor;
import app.series.RecommendationPage;
import app.series.RecommendationPref;
import app.series.SearchResult;
import app.series.SeriesAdapter;
import app.series.TimeSource;

public final class MultiActionHandler implements X1.l_2 {
    /**
     * Fixed by the constructor caller. The first and second fields must have the types that the
     * chosen case casts them to, or b throws ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public MultiActionHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                DetailHost cooldownDialog = (DetailHost) this.first;
                String reason = (String) this.second;
                int seconds = (Integer) obj;
                HttpResponseCallback cooldown = cooldownDialog.formState;
                cooldown.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "<set-?>");
                cooldown.target = reason;
                // The cooldown end is stored on the elapsedRealtime clock, which wall-clock
                // changes do not move. For example, 60 seconds at elapsedRealtime 100000 gives
                // 160000.
                cooldown.minRevision = seconds * 1000L + SystemClock.elapsedRealtime();
                cooldownDialog.showStatus(cooldownDialog.resString(R.string.account_code_sent));
                View focusView = cooldownDialog.secondaryField;
                if (focusView != null) {
                    focusView.requestFocus();
                }
                cooldownDialog.layoutListener.run();
                return kotlin.Unit.INSTANCE;
            case 1:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                AppUpdate appUpdate = (AppUpdate) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                try {
                    MainActivity mainActivity2 = connectionHolder.activity;
                    // Without the install-unknown-apps permission, pendingInstall is set and the
                    // user is sent to the system settings page for this package instead of
                    // installing.
                    if (!mainActivity2.getPackageManager().canRequestPackageInstalls()) {
                        connectionHolder.pendingInstall = true;
                        mainActivity2.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + mainActivity2.getPackageName())));
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(mainActivity2.getPackageName());
                        sb.append(".updates");
                        // The provider authority is the package name plus ".updates". If no
                        // FileProvider is declared with that authority, getUriForFile throws and
                        // the catch below reports failure.
                        Uri uri = FileProvider.getUriForFile(mainActivity2, sb.toString(), connectionHolder.fileFor(appUpdate));
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // installer read the content URI. The ClipData carries the same URI with a
                        // label.
                        Intent addFlags = new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(1);
                        addFlags.setClipData(ClipData.newRawUri(LocalizedStrings.getFormattedString(R.string.update_package_label), uri));
                        mainActivity2.startActivity(addFlags);
                    }
                } catch (Exception unused) {
                    connectionHolder.pendingInstall = false;
                    connectionHolder.showError(LocalizedStrings.getFormattedString(R.string.update_install_failed));
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                app.series.PageAggregator allSearchPage = (app.series.PageAggregator) this.first;
                SearchPanel searchPanel = (SearchPanel) this.second;
                AllSearchPage searchResult = (AllSearchPage) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResult, "result");
                // The new page is appended before the grid is told its items changed, so the grid
                // sees the added results before focus is restored.
                allSearchPage.appendPage(searchResult);
                FocusGridView grid = searchPanel.grid;
                if (grid != null) {
                    grid.onItemsChanged();
                }
                searchPanel.restoreFocusIfNeeded();
                return kotlin.Unit.INSTANCE;
            case 3:
                SearchPanel searchPanel2 = (SearchPanel) this.first;
                // The argument indexes the recent-search list, and that entry's query is submitted
                // again. An index outside the list throws.
                searchPanel2.submitSearch(((RecentSearch) ((ArrayList) this.second).get((Integer) obj)).query);
                return kotlin.Unit.INSTANCE;
            case 4:
                MainActivity mainActivity3 = (MainActivity) this.first;
                PlayerOverlayView playerOverlayView2 = (PlayerOverlayView) this.second;
                Throwable th = (Throwable) obj;
                int i = MainActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "problem");
                mainActivity3.activeFlag = false;
                Resources resources = LocalizedStrings.appResources;
                String message = th.getMessage();
                // A throwable with no message resolves from the empty string. If the resolved text
                // is blank, the generic unknown-error string is shown instead.
                String c = LocalizedStrings.resolveText(0, message == null ? "" : message);
                String shown = kotlin.text.StringsKt.isBlank(c) ? LocalizedStrings.getFormattedString(R.string.error_unknown) : c;
                int mode = PlayerOverlayView.MODE_DEFAULT;
                playerOverlayView2.showInfo(shown, false);
                return kotlin.Unit.INSTANCE;
            case 5:
                R1.a_2 languages = (R1.a_2) this.first;
                MainActivity mainActivity4 = (MainActivity) this.second;
                int intValue = (Integer) obj;
                int i2 = MainActivity.REQUEST_CODE;
                // The argument indexes the offered languages. The stored code is matched against
                // every known language.
                AppLanguage appLanguage = (AppLanguage) languages.get(intValue);
                LanguageLookup languageLookup = AppLanguage.utils;
                String string = mainActivity4.getSharedPreferences("ljl_hongguotv_language", 0).getString("language", null);
                languageLookup.getClass();
                Object found = null;
                Iterator it = AppLanguage.all.iterator();
                while (true) {
                    L1.a_2 languageIterator = (L1.a_2) it;
                    if (!languageIterator.hasNext()) {
                        break;
                    }
                    Object next = languageIterator.next();
                    if (((AppLanguage) next).code.equals(string)) {
                        found = next;
                        break;
                    }
                }
                AppLanguage appLanguage2 = (AppLanguage) found;
                // A missing or unmatched stored code counts as SIMPLIFIED, so picking SIMPLIFIED
                // with nothing saved changes nothing.
                if (appLanguage != (appLanguage2 == null ? AppLanguage.SIMPLIFIED : appLanguage2)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appLanguage, "language");
                    // commit writes synchronously and reports success. Only then is
                    // languageFocusPending set and the activity recreated; otherwise a long toast
                    // reports the failure.
                    if (mainActivity4.getSharedPreferences("ljl_hongguotv_language", 0).edit().putString("language", appLanguage.code).commit()) {
                        mainActivity4.languageFocusPending = true;
                        mainActivity4.recreate();
                    } else {
                        Toast.makeText(mainActivity4, LocalizedStrings.getFormattedString(R.string.language_save_failed), 1).show();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                MainActivity mainActivity5 = (MainActivity) this.first;
                StatusLine statusLine = mainActivity5.adRefresher;
                TextView textView = (TextView) this.second;
                int intValue2 = (Integer) obj;
                int i3 = MainActivity.REQUEST_CODE;
                // Index 0 stops the timer. Indexes 1 to 4 pick 15, 30, 60 or 90 minutes. Indexes 5
                // to 7 pick a count of 1, 3 or 5. Any larger index throws from the list lookup.
                if (intValue2 == 0) {
                    statusLine.stop();
                } else if (1 <= intValue2 && intValue2 < 5) {
                    int minutes = ((Number) L1.k_2.A(new Integer[]{15, 30, 60, 90}).get(intValue2 - 1)).intValue();
                    statusLine.getClass();
                    // The requirement allows 1 to 180 minutes, so every listed duration passes.
                    // For index 3, endsAt is 60 × 60000 = 3600000 ms after the clock's current
                    // value.
                    if (1 > minutes || minutes >= 181) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    statusLine.stop();
                    statusLine.endsAt = minutes * 60000L + ((Number) statusLine.clock.a()).longValue();
                } else {
                    int intValue3 = ((Number) L1.k_2.A(new Integer[]{1, 3, 5}).get(intValue2 - 5)).intValue();
                    statusLine.getClass();
                    // The requirement allows counts 1 to 10, so every listed count passes. The
                    // timer is stopped before the count is stored in remaining.
                    if (1 > intValue3 || intValue3 >= 11) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    statusLine.stop();
                    statusLine.remaining = intValue3;
                }
                // The label is rewritten only when the view is not tagged "playback-settings".
                // Playback text and the player HUD are refreshed in every case.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(textView.getTag(), "playback-settings")) {
                    Resources resources2 = LocalizedStrings.appResources;
                    textView.setText(LocalizedStrings.getFormattedString(R.string.sleep_timer_label, LocalizedStrings.resolve(statusLine.label())));
                }
                mainActivity5.updatePlaybackText();
                mainActivity5.refreshPlayerHud();
                return kotlin.Unit.INSTANCE;
            case 7:
                MainActivity mainActivity6 = (MainActivity) this.first;
                View view = (View) this.second;
                int intValue4 = (Integer) obj;
                int i4 = MainActivity.REQUEST_CODE;
                // The argument indexes RecommendationPref.VALUES. An index outside it throws.
                RecommendationPref recommendationPref = (RecommendationPref) RecommendationPref.VALUES.get(intValue4);
                BookLibrary bookLibrary = mainActivity6.library;
                if (bookLibrary == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // When the chosen preference equals the current one, nothing is saved or reloaded,
                // and the code goes straight to the label update.
                if (recommendationPref != bookLibrary.getRecommendationPref()) {
                    BookLibrary bookLibrary2 = mainActivity6.library;
                    if (bookLibrary2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommendationPref, "value");
                    if (recommendationPref != bookLibrary2.getRecommendationPref()) {
                        // The settings snapshot is replaced by a copy holding the new preference.
                        // The preference key is then saved under "recommendationPreference".
                        bookLibrary2.snapshot().settings = BackupSettings.copy(bookLibrary2.snapshot().settings, 0, 0.0F, false, null, null, recommendationPref, 31);
                        bookLibrary2.saveValue(recommendationPref.key, "recommendationPreference");
                    }
                    mainActivity6.loadRecommendations(12);
                    mainActivity6.currentLibrarySnapshot = recommendationPref;
                    // The tab is redrawn only when the recommendation tab is current. In that case
                    // the banner's controls are reset and focus moves to its preference anchor.
                    if (mainActivity6.currentTab == TabKind.RECOMMEND) {
                        MainActivity.showTab(mainActivity6, false, false, false, false, null, 31);
                        PlayerOverlayView playerOverlayView3 = mainActivity6.bannerSlot;
                        if (playerOverlayView3 != null) {
                            PlaybackControls overlay = playerOverlayView3.overlay;
                            int state = PlaybackControls.STATE_DEFAULT;
                            overlay.showControls(null);
                            playerOverlayView3.preferenceAnchor.requestFocus();
                        }
                    }
                }
                // A TextView other than the banner's preference anchor gets its label rebuilt from
                // the stored preference. ALL shows the "all" string; any other value shows its
                // resolved title.
                if (view instanceof TextView) {
                    PlayerOverlayView playerOverlayView4 = mainActivity6.bannerSlot;
                    if (view != (playerOverlayView4 != null ? playerOverlayView4.getPreferenceAnchor() : null)) {
                        TextView textView2 = (TextView) view;
                        Resources resources3 = LocalizedStrings.appResources;
                        BookLibrary bookLibrary3 = mainActivity6.library;
                        if (bookLibrary3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        RecommendationPref recommendationPref2 = bookLibrary3.getRecommendationPref();
                        textView2.setText(LocalizedStrings.getFormattedString(R.string.recommend_preference_label, recommendationPref2 == RecommendationPref.ALL ? LocalizedStrings.getFormattedString(R.string.recommend_all) : LocalizedStrings.resolveText(0, recommendationPref2.title)));
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                X1.l_2 resultCallback = (X1.l_2) this.first;
                M1.c_2 items = (M1.c_2) this.second;
                int intValue5 = (Integer) obj;
                int i5 = MainActivity.REQUEST_CODE;
                // The argument indexes items, and the element at that index is passed on through
                // resultCallback.
                resultCallback.b(items.get(intValue5));
                return kotlin.Unit.INSTANCE;
            case 9:
                MainActivity mainActivity7 = (MainActivity) this.first;
                BookLibrary bookLibrary4 = (BookLibrary) this.second;
                Throwable th2 = (Throwable) obj;
                int i6 = MainActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "it");
                // The error screen appears only while the activity is alive and the failing
                // library is still the current one. Errors from a replaced library are therefore
                // dropped.
                if (!mainActivity7.isDestroyed()) {
                    BookLibrary bookLibrary5 = mainActivity7.library;
                    if (bookLibrary5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    if (bookLibrary5 == bookLibrary4) {
                        mainActivity7.showErrorScreen(th2);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                SeriesAdapter seriesAdapter = (SeriesAdapter) this.first;
                DiscoverWindow discoverRequest = (DiscoverWindow) this.second;
                DiscoverCursor discoverCursor = (DiscoverCursor) obj;
                DiscoverConfig discoverConfig = discoverRequest.config;
                DiscoverSelection discoverSelection = discoverRequest.selection;
                seriesAdapter.getClass();
                // The request's selection is normalized against its config before the rank page at
                // the given cursor is fetched.
                return seriesAdapter.fetchRankPage(discoverConfig, discoverConfig.normalizeSelection(discoverSelection), discoverCursor);
            default:
                Y1.n_2 cursorRef = (Y1.n_2) this.first;
                // The given cursor is stored in cursorRef.g before loading. It is then replaced by
                // the page's next cursor, so cursorRef.g ends up at the page after the one
                // returned.
                RecommendationPage load = (RecommendationPage) ((FeedLoader) this.second).b(cursorRef.g = (RecommendationCursor) obj);
                cursorRef.g = load.next;
                return load;
        }
    }
}
