/*
 * Handles three callbacks, chosen by which constructor built the object. Variant 0 applies a
 * filter value to a discover selection. Variant 1 acts on a detail-menu choice for a series.
 * Variant 2 hands received backup data to a UiTask. The four Object fields mean different things
 * in each variant; each constructor fixes both the variant and which field holds what, and b casts
 * them back in the same layout. Every path returns Unit.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.series.ActionType;
import app.series.BackupData;
import app.series.DiscoverBoard;
import app.series.DiscoverConfig;
import app.series.DiscoverFilter;
import app.series.DiscoverOption;
import app.series.DiscoverSelection;
import app.series.SeriesDetail;
import app.series.SeriesInfo;

public final class MultiCallback implements X1.l_2 {
    public final int variant;
    public final Object host;
    public final Object target;
    public final Object item;
    public final Object extra;

    /**
     * Variant 2 uses host for the settings, target for the dialog, item for the view and extra for
     * the sync action.
     */
    public MultiCallback(ClientSettings clientSettings, AlertDialog alertDialog, View view, LibrarySyncAction librarySyncAction) {
        this.variant = 2;
        this.host = clientSettings;
        this.target = alertDialog;
        this.item = view;
        this.extra = librarySyncAction;
    }

    /**
     * Variant 0 keeps the current selection in the first holder and the render callback in the
     * second. The render callback is read only when b runs.
     */
    public MultiCallback(app.internal.ValueHolder valueHolder, DiscoverConfig discoverConfig, DiscoverFilter discoverFilter, app.internal.ValueHolder valueHolder2) {
        this.variant = 0;
        this.host = valueHolder;
        this.item = discoverConfig;
        this.extra = discoverFilter;
        this.target = valueHolder2;
    }

    /**
     * Variant 1 keeps the activity in target, the detail in item, the holder in host and the
     * string in extra. All four are passed on when choice 2 posts its action.
     */
    public MultiCallback(MainActivity mainActivity, SeriesDetail seriesDetail, Y1.n_2 valueHolder, String str) {
        this.variant = 1;
        this.target = mainActivity;
        this.item = seriesDetail;
        this.host = valueHolder;
        this.extra = str;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                app.internal.ValueHolder valueHolder = (app.internal.ValueHolder) this.host;
                DiscoverConfig discoverConfig = (DiscoverConfig) this.item;
                DiscoverFilter discoverFilter = (DiscoverFilter) this.extra;
                app.internal.ValueHolder valueHolder2 = (app.internal.ValueHolder) this.target;
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "value");
                DiscoverSelection current = (DiscoverSelection) valueHolder.value;
                String str2 = discoverFilter.id;
                discoverConfig.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "selection");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "key");
                // The change is applied to a normalized copy of the selection, and the result is
                // normalized again. The holder therefore always receives a normalized selection.
                DiscoverSelection normalizeSelection = discoverConfig.normalizeSelection(current);
                Map map = normalizeSelection.values;
                // An empty value clears this filter's key from the selection's value map. The
                // cleared map is then copied into the selection and normalized.
                if (str.length() == 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "<this>");
                    Map d = L1.u_2.O(map);
                    d.remove(str2);
                    int size = d.size();
                    if (size != 0) {
                        if (size == 1) {
                            d = L1.u_2.P(d);
                        }
                    } else {
                        d = L1.s.g;
                    }
                    normalizeSelection = discoverConfig.normalizeSelection(DiscoverSelection.copy(normalizeSelection, null, d, 3));
                } else {
                    // When no filter with this id offers the value, the normalized selection is
                    // stored unchanged. For example, options "2020" and "2021" with value "2019"
                    // leave the selection as it was.
                    DiscoverBoard findBoard = discoverConfig.findBoard(normalizeSelection);
                    ArrayList filters = findBoard.filters;
                    if (!filters.isEmpty()) {
                        // Only accept the value if the board's matching filter offers it as an option.
                        filterLoop:
                        for (DiscoverFilter filter : (ArrayList<DiscoverFilter>) filters) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(filter.id, str2)) {
                                ArrayList options = filter.options;
                                // A matching filter with no options is skipped, and the search
                                // goes on to any later filter with the same id.
                                if (options.isEmpty()) {
                                    continue;
                                }
                                Iterator it = options.iterator();
                                do {
                                    if (!it.hasNext()) {
                                        continue filterLoop;
                                    }
                                } while (!((DiscoverOption) it.next()).id.equals(str));
                                // The accepted value is written under the filter key, and the
                                // selection is moved to the board that offered it.
                                normalizeSelection = discoverConfig.normalizeSelection(DiscoverSelection.copy(normalizeSelection, findBoard.id, L1.u_2.L(map, new K1.a_2(str2, str)), 1));
                                break;
                            }
                        }
                    }
                }
                // The holder is updated even when nothing matched. The render callback then runs
                // with the filter key; an unset render holder throws an uninitialized-property
                // exception.
                valueHolder.value = normalizeSelection;
                Object renderOptions = valueHolder2.value;
                if (renderOptions == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("renderOptions");
                    throw null;
                }
                ((X1.l_2) renderOptions).b(str2);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                SeriesDetail seriesDetail = (SeriesDetail) this.item;
                Y1.n_2 valueHolder3 = (Y1.n_2) this.host;
                String str3 = (String) this.extra;
                int intValue = (Integer) obj;
                // 0 toggles favourite, 1 toggles watch later with a toast saying which, and 2
                // posts a series action to the main handler. Any other value does nothing.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            int i = MainActivity.REQUEST_CODE;
                        } else {
                            // Choice 2 does no library work here. It defers the series action to
                            // the main handler with the holder, detail and extra string.
                            mainActivity.mainHandler.post(new SeriesPostAction(valueHolder3, mainActivity, seriesDetail, str3, 3));
                        }
                    } else {
                        BookLibrary bookLibrary = mainActivity.library;
                        if (bookLibrary != null) {
                            String formattedString;
                            // toggleLater's result picks the toast: true gives the "added"
                            // message, false the "removed" message.
                            if (bookLibrary.toggleLater(seriesDetail.series)) {
                                formattedString = LocalizedStrings.getFormattedString(R.string.toast_detail_later_added);
                            } else {
                                formattedString = LocalizedStrings.getFormattedString(R.string.toast_detail_later_removed);
                            }
                            Toast.makeText(mainActivity, formattedString, 0).show();
                            mainActivity.showDetailScreen(false, null);
                            break;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                    }
                } else {
                    BookLibrary bookLibrary2 = mainActivity.library;
                    if (bookLibrary2 != null) {
                        SeriesInfo seriesInfo = seriesDetail.series;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesInfo, "series");
                        // The current favourite state is read first and its opposite is written,
                        // so each call flips it.
                        boolean isFavorite = bookLibrary2.isFavorite(seriesInfo.id);
                        bookLibrary2.setMark(ActionType.FAVORITE, seriesInfo, !isFavorite, "");
                        // Only when the series becomes a favourite is its current episode count
                        // recorded, along with the current time.
                        if (!isFavorite) {
                            BookLibrary bookLibrary3 = mainActivity.library;
                            if (bookLibrary3 != null) {
                                bookLibrary3.recordEpisodeCount(seriesDetail.series.id, seriesDetail.episodes.size(), System.currentTimeMillis(), true);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                                throw null;
                            }
                        }
                        String formattedString2;
                        if (!isFavorite) {
                            formattedString2 = LocalizedStrings.getFormattedString(R.string.toast_favorited);
                        } else {
                            formattedString2 = LocalizedStrings.getFormattedString(R.string.toast_unfavorited);
                        }
                        Toast.makeText(mainActivity, formattedString2, 0).show();
                        // Both toggles end the same way: a short toast, then
                        // showDetailScreen(false, null).
                        mainActivity.showDetailScreen(false, null);
                        break;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                }
                break;
            default:
                ClientSettings clientSettings = (ClientSettings) this.host;
                AlertDialog alertDialog = (AlertDialog) this.target;
                View view = (View) this.item;
                LibrarySyncAction librarySyncAction = (LibrarySyncAction) this.extra;
                BackupData backupData = (BackupData) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backupData, "data");
                ((Handler) clientSettings.handler).post(new UiTask(clientSettings, alertDialog, backupData, view, librarySyncAction, 2));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
