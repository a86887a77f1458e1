/*
 * A single callable that bundles many small deferred UI and network steps. The constructor stores
 * an integer selector and two untyped slots, and call() casts those slots to the types the chosen
 * branch expects before doing that branch's work. Most branches return Unit.INSTANCE. A few return
 * a value: a bounded retry delay, an episode count, a map lookup, a host list, shelf ids or a
 * regex match. Callers must pair each kind with matching host and argument types, or a
 * ClassCastException surfaces at call time. Several branches throw when a lazily assigned view or
 * tool field is still null.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.Pair;
import kotlin.Unit;
import app.dispatch.ApiHelpers;
import app.functions.Action;
import app.functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.lang.ValueHolder;
import app.ranges.IntRange;
import app.ranges.IntRangeIterator;
import app.series.AccountSession;
import app.series.AppUpdate;
import app.series.DiscoverBoard;
import app.series.DiscoverWindow;
import app.series.SeriesAdapter;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.StatusFlags;
import app.support.CommonUtils;
import app.sync.ArrayUtils;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.ListUtils;
import app.sync.MapUtils;
import app.text.TraceConfig;
import app.util3.HostNames;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ActionTask implements X1.a_2 {
    /**
     * Selects the branch in call(). Values 0 through 18 have their own cases, and every other
     * value falls through to the regex-match default.
     */
    public final int kind;
    /**
     * The object each branch acts on. Its runtime type must match what the branch for this kind
     * casts it to.
     */
    public final Object host;
    /**
     * The per-branch input, cast in call() just like host, so a mismatched pairing fails only when
     * the task runs.
     */
    public final Object argument;

    public ActionTask(int i, Object host, Object obj) {
        this.kind = i;
        this.host = host;
        this.argument = obj;
    }

    @Override
    public Object call() {
        Object view;
        int index = 0;
        Object obj = null;
        switch (this.kind) {
            case 0:
                DetailHost detailPanel = (DetailHost) this.host;
                String phone = (String) this.argument;
                SeriesAdapter seriesAdapter = detailPanel.imageLoader;
                seriesAdapter.getClass();
                Intrinsics.checkNotNullParameter(phone, "phone");
                // The number must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine
                // more digits. For example 13812345678 passes and 12812345678 fails, so the
                // request is never sent and the caller gets an IllegalArgumentException with a
                // user-facing message.
                if (!Pattern.compile("1[3-9][0-9]{9}").matcher(phone).matches()) {
                    throw new IllegalArgumentException("请输入正确的中国大陆手机号");
                }
                // The number goes out with a +86 prefix. The mobile, type and unbind_exist values
                // are passed through ApiHelpers.encodeString, while mix_mode and auto_read are
                // sent as plain strings.
                Pair[] pairs = {new Pair("mobile", ApiHelpers.encodeString("+86".concat(phone))), new Pair("type", ApiHelpers.encodeString("24")), new Pair("unbind_exist", ApiHelpers.encodeString("0")), new Pair("mix_mode", "1"), new Pair("auto_read", "0")};
                // retry_time falls back to 60 when the response lacks it. The value is then passed
                // with the bounds 30 and 300 to CommonUtils.clampInt, and that result is returned
                // to the caller as the wait before another code can be requested.
                return CommonUtils.clampInt(SeriesAdapter.unwrapResponse(SeriesAdapter.request(seriesAdapter, "/passport/mobile/send_code/v1/", MapUtils.toMap(pairs), null, null, 24)).optInt("retry_time", 60), 30, 300);
            case 1:
                DetailHost detailPanel2 = (DetailHost) this.host;
                // DetailHost (Kotlin) hands its button in Kotlin's own ObjectRef.
                kotlin.jvm.internal.Ref.ObjectRef valueHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.argument;
                ClientSettings request = detailPanel2.tools;
                String resString = detailPanel2.resString(R.string.title_logout);
                String resString2 = detailPanel2.resString(R.string.confirm_logout);
                // The logout button lives in a holder that is filled later. If it is still empty,
                // throwUninitializedPropertyAccessException throws, so the following return is
                // never reached.
                Object logoutView = valueHolder.element;
                if (logoutView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logout");
                    return null;
                }
                // The confirmation is anchored on the logout button, and
                // FormSubmitAction(detailPanel2, 4) is handed over as its callback.
                request.showConfirm(resString, resString2, (TextView) logoutView, new FormSubmitAction(detailPanel2, 4));
                return Unit.INSTANCE;
            case 2:
                ((ConnectionHolder) this.host).applyUpdate((AppUpdate) this.argument);
                return Unit.INSTANCE;
            case 3:
                SearchPanel searchPanel = (SearchPanel) this.host;
                DiscoverWindow discoverWindow = (DiscoverWindow) this.argument;
                // While the panel is loading, the window is dropped rather than queued, so a
                // selection made during a fetch has no effect.
                if (!searchPanel.loading) {
                    searchPanel.navigateTo(discoverWindow);
                }
                return Unit.INSTANCE;
            case 4:
                SearchPanel searchPanel2 = (SearchPanel) this.host;
                // The catalog is switched before card focus is restored, so focus lands among the
                // new catalog's cards.
                searchPanel2.selectCatalog(((DiscoverBoard) this.argument).id);
                searchPanel2.restoreCardFocus();
                return Unit.INSTANCE;
            case 5:
                EpisodePickerDialog episodePickerDialog = (EpisodePickerDialog) this.host;
                Y1.n_2 valueHolder2 = (Y1.n_2) this.argument;
                // pageListener carries the activity in first and the series detail in second. Both
                // are read below to size the picker and to reach the activity's tools.
                TaggedAction taggedAction = episodePickerDialog.pageListener;
                int selected = episodePickerDialog.selectedEpisode;
                Object obj2 = valueHolder2.g;
                if (obj2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jump");
                    return null;
                }
                TextView jumpView = (TextView) obj2;
                ResponseTransformer responseTransformer = new ResponseTransformer(2, episodePickerDialog);
                MainActivity mainActivity = (MainActivity) taggedAction.first;
                SeriesDetail seriesDetail = (SeriesDetail) taggedAction.second;
                int i = MainActivity.REQUEST_CODE;
                ClientSettings request2 = mainActivity.tvTools;
                if (request2 != null) {
                    // The picker covers the detail's full episode count and starts at the dialog's
                    // selected episode. ResponseTransformer(2, dialog) receives the outcome.
                    request2.selectEpisode(seriesDetail.episodes.size(), selected, jumpView, responseTransformer);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                return null;
            case 6:
                LibraryScanner libraryScanner = (LibraryScanner) this.host;
                SeriesInfo series = (SeriesInfo) this.argument;
                // Fetches the series by id and returns how many episodes the fetched detail holds.
                // Any failure inside fetch propagates out of call().
                return Integer.valueOf(libraryScanner.fetcher.fetch(series.id).episodes.size());
            case 7:
                // A plain Map.get on the host map, returning null when the string key is absent.
                return ((Map) this.host).get((String) this.argument);
            case 8:
                ValueHolder valueHolder3 = (ValueHolder) this.host;
                S4 danmaku = (S4) this.argument;
                int i2 = MainActivity.REQUEST_CODE;
                // The danmaku status label is lazily assigned. Once it exists, its text is rebuilt
                // from the danmaku state through a formatted string resource.
                Object danmakuView = valueHolder3.value;
                if (danmakuView != null) {
                    TextView textView = (TextView) danmakuView;
                    Resources resources = LocalizedStrings.appResources;
                    textView.setText(LocalizedStrings.getFormattedString(R.string.playback_danmaku_status, S4.w(danmaku.r())));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("danmaku");
                return null;
            case 9:
                MainActivity mainActivity2 = (MainActivity) this.host;
                PlayerOverlayView playerOverlayView = (PlayerOverlayView) this.argument;
                // All four conditions must still hold when this runs: the library is ready, the
                // catalog screen is showing, the recommend tab is current, and the banner slot
                // still holds this overlay. Otherwise a stale callback would redraw a screen the
                // user has left.
                if (mainActivity2.libraryReady && Intrinsics.areEqual(mainActivity2.currentScreen, "catalog") && mainActivity2.currentTab == TabKind.RECOMMEND && mainActivity2.bannerSlot == playerOverlayView) {
                    mainActivity2.renderRecommendation();
                }
                return Unit.INSTANCE;
            case 10:
                MainActivity mainActivity3 = (MainActivity) this.host;
                PlayerDetailOrigin playerDetailOrigin = (PlayerDetailOrigin) this.argument;
                // The origin's return handler, detail and direct flag are copied onto the activity
                // before openEpisode$default is called, and any previous listener is cleared.
                mainActivity3.listener = null;
                mainActivity3.clickHandler = playerDetailOrigin.parentReturn;
                mainActivity3.detailPage = playerDetailOrigin.data;
                mainActivity3.directPlayback = playerDetailOrigin.direct;
                // Autoplay is requested only when the origin asks for it and the library is also
                // ready.
                MainActivity.openEpisode$default(mainActivity3, playerDetailOrigin.index, playerDetailOrigin.position, playerDetailOrigin.autoplay && mainActivity3.libraryReady, null, 56);
                // The controls are shown and the settings entry is looked up only if the screen
                // actually switched to player.
                if (Intrinsics.areEqual(mainActivity3.currentScreen, "player")) {
                    mainActivity3.toggleControls();
                    ViewGroup viewGroup = mainActivity3.controls;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controls");
                        return null;
                    }
                    // Collects every child of the controls group into a list. The controls field
                    // is read again on each step and throws if it has become null.
                    IntRange until = CommonUtils.intRangeUntil(0, viewGroup.getChildCount());
                    Iterable arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(until, 10));
                    Iterator iterator = until.iterator();
                    while (((IntRangeIterator) iterator).hasNext) {
                        int it = ((IntRangeIterator) iterator).nextInt();
                        ViewGroup viewGroup2 = mainActivity3.controls;
                        if (viewGroup2 != null) {
                            ((List) arrayList).add(viewGroup2.getChildAt(it));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("controls");
                            return null;
                        }
                    }
                    // Finds the first child tagged playback-settings, leaving view null when no
                    // child has that tag.
                    Iterator iterator2 = ((List) arrayList).iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            view = null;
                            break;
                        }
                        Object next = iterator2.next();
                        if (Intrinsics.areEqual(((View) next).getTag(), "playback-settings")) {
                            view = next;
                            break;
                        }
                    }
                    // A match that is not a TextView is treated as absent, so nothing is focused
                    // and no menu opens.
                    TextView textView2 = view instanceof TextView ? (TextView) view : null;
                    if (textView2 != null) {
                        textView2.requestFocus();
                        OverlayAction overlayAction = OverlayAction.DETAILS;
                        SeriesDetail detailPage = mainActivity3.detailPage;
                        if (detailPage != null) {
                            // Opens the more menu for the detail's series, anchored on the
                            // settings button with the DETAILS overlay. A StepAction over the same
                            // detail and button is passed along.
                            mainActivity3.showMoreMenu(detailPage.series, textView2, false, mainActivity3.adPending, overlayAction, new StepAction(mainActivity3, detailPage, textView2, 4));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ResultCallback resultCallback = (ResultCallback) this.host;
                Exception e = (Exception) this.argument;
                int i3 = MainActivity.REQUEST_CODE;
                // Forwards the exception to the callback unchanged. Kind 12 below does the same
                // for any value.
                resultCallback.handleResult(e);
                return Unit.INSTANCE;
            case 12:
                ResultCallback resultCallback2 = (ResultCallback) this.host;
                Object obj3 = this.argument;
                int i4 = MainActivity.REQUEST_CODE;
                resultCallback2.handleResult(obj3);
                return Unit.INSTANCE;
            case 13:
                TabKind modeKey = (TabKind) this.host;
                MainActivity activity = (MainActivity) this.argument;
                // When the tab is already current, focus moves down from its header into the
                // content. Otherwise the tab is selected instead.
                if (modeKey == activity.currentTab) {
                    // The header is the first view in extraViews2 whose tag is this same TabKind
                    // instance, compared by identity.
                    Iterator it2 = activity.extraViews2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next2 = it2.next();
                        if (((View) next2).getTag() == modeKey) {
                            obj = next2;
                            break;
                        }
                    }
                    View firstTab = (View) obj;
                    if (firstTab != null) {
                        View view2 = activity.rootLayout;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("root");
                            return null;
                        }
                        // Focus follows the header's nextFocusDownId. If no view under root has
                        // that id, nothing is focused.
                        View findViewById = view2.findViewById(firstTab.getNextFocusDownId());
                        if (findViewById != null) {
                            findViewById.requestFocus();
                        }
                    }
                } else {
                    MainActivity.selectTab(activity, modeKey, 2);
                }
                return Unit.INSTANCE;
            case 14:
                MainActivity mainActivity4 = (MainActivity) this.host;
                View view3 = (View) this.argument;
                ClientSettings request3 = mainActivity4.tvTools;
                if (request3 != null) {
                    request3.showConfirm(LocalizedStrings.getFormattedString(R.string.facts_title), LocalizedStrings.getFormattedString(R.string.facts_message), view3, new StateSupplier(mainActivity4, 16));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                return null;
            case 15:
                RecommendPlayerController recommendPlayerController = (RecommendPlayerController) this.host;
                PlayerOverlayView playerOverlayView2 = (PlayerOverlayView) this.argument;
                StatusFlags statusFlags = recommendPlayerController.flags;
                // The toggle is stored on the shared flags object. Playback is then set from the
                // flags' visible field, and the overlay controls are hidden.
                boolean value = !statusFlags.enabled;
                statusFlags.enabled = value;
                recommendPlayerController.setPlaybackEnabled(statusFlags.visible);
                playerOverlayView2.getControls().hideControls();
                return Unit.INSTANCE;
            case 16:
                Action action = (Action) this.host;
                ArrayList arrayList2 = (ArrayList) this.argument;
                // Writes each fact from action.call() into the TextView at the same position.
                // Facts beyond the last view are skipped through getOrNull, and views beyond the
                // last fact keep their old text.
                for (Object obj4 : (Iterable) action.call()) {
                    int i5 = index;
                    index++;
                    // The counter goes negative only after Integer.MAX_VALUE elements. In that
                    // case throwIndexOverflow throws instead of indexing with a wrapped value.
                    if (i5 >= 0) {
                        String fact = (String) obj4;
                        TextView textView3 = (TextView) ListUtils.getOrNull(i5, arrayList2);
                        if (textView3 != null) {
                            textView3.setText(fact);
                        }
                    } else {
                        ArrayUtils.throwIndexOverflow();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 17:
                List listOf = (List) this.host;
                String str = (String) this.argument;
                // The fallback passed to orDefault is the normalized host when the string is
                // non-null, and EmptyLists.INSTANCE when it is null.
                return ListUtils.orDefault(listOf, str != null ? HostNames.normalizeHost(str) : EmptyLists.INSTANCE);
            case 18:
                return SeriesAdapter.fetchShelfBookIds((SeriesAdapter) this.host, (AccountSession) this.argument);
            default:
                TraceConfig traceConfig = (TraceConfig) this.host;
                String str2 = (String) this.argument;
                // Matches the argument against the trace config's compiled pattern, then extracts
                // the result through DataParsers.matchAt with 0 and the same string.
                Matcher matcher = traceConfig.pattern.matcher(str2);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                return DataParsers.matchAt(matcher, 0, str2);
        }
    }
}
