/*
 * Bundles eleven small callbacks into one function object. The `kind` set at construction picks
 * which branch invoke runs, and `receiver`, held by the superclass, is cast to the object that
 * branch acts on. Kinds 0 to 9 each have their own case, and any other value falls to the default.
 * Most branches forward the argument to a screen, player or crash monitor and return Unit. Kind 8
 * returns an avatar string looked up through a cached adapter, and the default returns a video
 * height parsed from a quality label. The receiver and argument types must match the kind, or the
 * casts throw ClassCastException.
 */
package app.ui;

import app.series.AccountSession;
import app.series.ApiClient2;
import app.series.CacheEntry;
import app.series.CrashContext;
import app.series.CrashReport;
import app.series.RecommendationVideo;
import app.series.SeriesAdapter;
import app.series.WriteSlot;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.dispatch.DispatchRunnable;
import text.StringUtils;

public final class ActionCallback extends runtime.ReflectiveFunction implements X1.l_2 {
    /**
     * Selects the branch in invoke and is final, so one instance always performs the same action.
     */
    public final int kind;

    /**
     * Arity, receiver and the reflective description go straight to the superclass; only kind is
     * kept here.
     */
    public ActionCallback(int $arity, Object receiver, Class<?> owner, String name,
            String signature, int flags, int adaptedFlags, int kind) {
        super($arity, receiver, owner, name, signature, flags, adaptedFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        CacheEntry cacheEntry = null;
        switch (i) {
            case 0:
                // Kind 0 turns a Throwable into a CrashReport and saves it to the monitor's
                // outbox. The crash context is whatever the shared AtomicReference holds at this
                // moment, so the report carries the latest published context.
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "p0");
                CrashMonitor crashMonitor = (CrashMonitor) this.receiver;
                crashMonitor.getClass();
                JsonFileCache jsonFileCache = crashMonitor.outbox;
                Object obj2 = ((AtomicReference) crashMonitor.store.holder).get();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                CrashContext crashContext = (CrashContext) obj2;
                long currentTimeMillis = System.currentTimeMillis();
                // A fresh random UUID identifies each report, so two crashes in the same
                // millisecond still give distinct entries.
                String uuid = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                // Exception class names longer than 180 characters are cut to that length before
                // storing.
                String exceptionClass = StringUtils.truncate(180, th.getClass().getName());
                String details = app.series.ErrorReport.describe(th);
                jsonFileCache.save(new CrashReport(uuid, "exception", "java", currentTimeMillis, "1.0.0",
                        133L, 4, 0, exceptionClass, details, crashContext));
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 1 hands the error to the search panel's error display.
                Throwable th2 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th2, "p0");
                ((SearchPanel) this.receiver).showError2(th2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kind 2 forwards a Boolean to refreshCatalog; a null argument throws on unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainActivity mainActivity = (MainActivity) this.receiver;
                int i3 = MainActivity.REQUEST_CODE;
                mainActivity.refreshCatalog(booleanValue);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3 runs when a recommendation finishes and decides whether to auto-advance.
                // Every guard must pass: the library is loaded, the catalog screen is shown on the
                // recommend tab, the window has focus, tvTools is not ready, the updater is idle,
                // and the finished video is still the queue's current one. If any guard fails,
                // nothing happens.
                RecommendationVideo recommendationVideo = (RecommendationVideo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recommendationVideo, "p0");
                MainActivity mainActivity2 = (MainActivity) this.receiver;
                if (mainActivity2.libraryReady && kotlin.jvm.internal.Intrinsics.areEqual(mainActivity2.currentScreen, "catalog")
                        && mainActivity2.currentTab == TabKind.RECOMMEND && mainActivity2.hasWindowFocus()) {
                    ClientSettings clientSettings = mainActivity2.tvTools;
                    if (clientSettings == null) {
                        // tvTools is a late-initialized property; reaching this point while it is
                        // unset throws instead of continuing with null.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    if (!clientSettings.isReady()) {
                        ConnectionHolder connectionHolder = mainActivity2.updater;
                        if (connectionHolder == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                            throw null;
                        }
                        if (!connectionHolder.isBusy() && mainActivity2.accountLookup.current() == recommendationVideo) {
                            StatusLine statusLine = mainActivity2.adRefresher;
                            // When an ad refresh is due, playback stops instead of advancing.
                            if (statusLine.isDue()) {
                                mainActivity2.stopPlayback();
                            } else {
                                // remaining counts how many more auto-advances are allowed. A
                                // value of zero is left untouched and never stops playback. A
                                // positive value is decremented, and playback stops when it
                                // reaches zero. Example: 2 becomes 1 and playback advances; next
                                // time 1 becomes 0 and playback stops.
                                int i4 = statusLine.remaining;
                                if (i4 > 0) {
                                    i4--;
                                    statusLine.remaining = i4;
                                    if (i4 == 0) {
                                        mainActivity2.stopPlayback();
                                        // Returning here skips the auto-play step below once
                                        // playback has stopped.
                                        return kotlin.Unit.INSTANCE;
                                    }
                                }
                                ConnectionHolder connectionHolder2 = mainActivity2.updater;
                                if (connectionHolder2 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                                    throw null;
                                }
                                // Auto-play starts only when the updater has no pending work.
                                if (!connectionHolder2.hasPending()) {
                                    mainActivity2.autoPlayRecommendation(true);
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                Throwable th3 = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th3, "p0");
                // Kind 4 passes the error to MainActivity's static handler, with the activity as
                // the first argument.
                MainActivity.onPlaybackError((MainActivity) this.receiver, th3);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Kind 5 seeks the main player; any Number is accepted and narrowed with
                // longValue.
                long longValue = ((Number) obj).longValue();
                MainActivity mainActivity3 = (MainActivity) this.receiver;
                int i5 = MainActivity.REQUEST_CODE;
                mainActivity3.seekTo2(longValue);
                return kotlin.Unit.INSTANCE;
            case 6:
                // Kind 6 acts only on the first account session. The flag is set before any work,
                // so every later call returns at once. The history sync is reset, and then the
                // session is handed to a background task on the I/O executor.
                AccountSession accountSession = (AccountSession) obj;
                MainActivity mainActivity4 = (MainActivity) this.receiver;
                if (!mainActivity4.initializedFlag) {
                    mainActivity4.initializedFlag = true;
                    AccountSync watchHistorySync = mainActivity4.accountSync;
                    if (watchHistorySync == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountSync");
                        throw null;
                    }
                    watchHistorySync.reset(true);
                    mainActivity4.ioExecutor.execute(new DispatchRunnable(15, mainActivity4, accountSession));
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                // Kind 7 moves the recommendation selection by the signed step in the argument. A
                // positive step counts as down, and zero or negative counts as up, which matches
                // the event name chosen below. Nothing happens unless the updater allows
                // switching.
                int intValue = ((Number) obj).intValue();
                MainActivity mainActivity5 = (MainActivity) this.receiver;
                ConnectionHolder connectionHolder3 = mainActivity5.updater;
                if (connectionHolder3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                    throw null;
                }
                if (ConnectionHolder.canSwitch(connectionHolder3)) {
                    String str2 = intValue > 0 ? "key_down" : "key_up";
                    Long l = mainActivity5.accountLookup.version;
                    // Analytics failures are logged and swallowed, so a failing monitor cannot
                    // stop navigation. The logger may be null when no monitor is installed.
                    try {
                        CrashMonitor crashMonitor2 = ErrorReporter.logger;
                        if (crashMonitor2 != null) {
                            crashMonitor2.recordEvent("recommendation", str2, l);
                        }
                    } catch (Throwable th4) {
                        com.google.ads.interactivemedia.v3.impl.JsonUtils.logSuppressed(th4);
                    }
                    PlayerOverlayView playerOverlayView = mainActivity5.bannerSlot;
                    if (playerOverlayView != null) {
                        playerOverlayView.showControls = false;
                    }
                    // move returns true when the selection changed; otherwise the step ran past
                    // one end of the queue.
                    if (mainActivity5.accountLookup.move(intValue)) {
                        Long l2 = mainActivity5.accountLookup.version;
                        try {
                            CrashMonitor crashMonitor3 = ErrorReporter.logger;
                            if (crashMonitor3 != null) {
                                crashMonitor3.recordEvent("recommendation", "select", l2);
                            }
                        } catch (Throwable th5) {
                            com.google.ads.interactivemedia.v3.impl.JsonUtils.logSuppressed(th5);
                        }
                        // If the loader holds no task, player state is reset and pending overlay
                        // work is cancelled before the new selection is recorded.
                        if (mainActivity5.loader.current == null) {
                            mainActivity5.resetState(true, true);
                            PlayerOverlayController playerOverlayController = mainActivity5.mediaController;
                            if (playerOverlayController != null) {
                                playerOverlayController.cancelPending();
                            }
                        }
                        RecommendationVideo current = mainActivity5.accountLookup.current();
                        if (current != null) {
                            // The newly current video is written to viewed history, with false as
                            // the second flag.
                            mainActivity5.saveViewedHistory(current, false);
                        }
                        PlayerOverlayView playerOverlayView2 = mainActivity5.bannerSlot;
                        WriteSlot writeSlot = mainActivity5.loader;
                        // The slot is reset before its new task is installed. Then a DispatchTask3
                        // built with the slot's current generation is stored as pending and
                        // submitted with a 180 delay, so each key press goes through the same
                        // reset-and-install sequence.
                        ActionTask actionTask = new ActionTask(9, mainActivity5, playerOverlayView2);
                        writeSlot.getClass();
                        writeSlot.reset();
                        writeSlot.current = actionTask;
                        long j = writeSlot.generation;
                        DispatchTask3 dispatchTask3 = new DispatchTask3(writeSlot, j, 2);
                        writeSlot.pending = dispatchTask3;
                        writeSlot.source.invoke(dispatchTask3, 180L);
                    } else if (intValue > 0) {
                        app.series.RecommendationQueue recommendationQueue = mainActivity5.accountLookup;
                        if (!recommendationQueue.hasMore) {
                            recommendationQueue.cursor = null;
                            recommendationQueue.hasMore = true;
                            recommendationQueue.page = 1;
                        }
                        mainActivity5.refreshQueue(true, false);
                    } else {
                        // Moving up past the first item shows already_first; a zero step also
                        // lands here and shows already_last.
                        PlayerOverlayView playerOverlayView3 = mainActivity5.bannerSlot;
                        if (playerOverlayView3 != null) {
                            playerOverlayView3.showInfo(intValue < 0
                                    ? LocalizedStrings.getString(R.string.already_first)
                                    : LocalizedStrings.getString(R.string.already_last), false);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                // Kind 8 resolves an avatar value for a user id string. Only ids of one to thirty
                // digits with no leading zero are looked up. Anything else, such as "0" or "12a",
                // returns an empty string without touching the cache.
                String str3 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "p0");
                ApiClient2 apiClient2 = (ApiClient2) this.receiver;
                apiClient2.getClass();
                SeriesAdapter seriesAdapter = apiClient2.adapter;
                seriesAdapter.getClass();
                Pattern idPattern = Pattern.compile("[1-9][0-9]{0,29}");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
                if (!idPattern.matcher(str3).matches()) {
                    return "";
                }
                // The adapter's clock is read once for the freshness check; an entry is fresh only
                // while the current value is strictly below its expiresAt.
                long longValue2 = ((Number) ((functions.ValueProvider) seriesAdapter.secondary).current()).longValue();
                synchronized ((LinkedHashMap) seriesAdapter.tertiary) {
                    CacheEntry cacheEntry2 = (CacheEntry) ((LinkedHashMap) seriesAdapter.tertiary).get(str3);
                    if (cacheEntry2 != null) {
                        if (longValue2 < cacheEntry2.expiresAt) {
                            cacheEntry = cacheEntry2;
                        }
                        if (cacheEntry != null) {
                            return cacheEntry.value;
                        }
                    }
                    // An expired or absent entry is removed here, so the result stored later is
                    // inserted anew and takes the last position in the map's order.
                    CacheEntry cacheEntry3 = (CacheEntry) ((LinkedHashMap) seriesAdapter.tertiary).remove(str3);
                }
                String value;
                // The fetch runs outside the lock, so other lookups are not blocked during the
                // request. Two threads asking for the same id may both fetch, and the later put
                // replaces the earlier one.
                try {
                    JSONObject jSONObject = (JSONObject) ((X1.l_2) seriesAdapter.primary).b(str3);
                    ThreadLocal threadLocal = app.series.CancelableScope.currentScope;
                    app.util2.MediaUtils.checkDeadline();
                    // The response is used only when its user_id equals the requested id and
                    // is_cancelled is not true. user_avatar is tried first, and expand_user_avatar
                    // is tried only when the first yields null or empty.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(
                            com.google.ads.interactivemedia.v3.impl.JsonUtils.getValue("user_id", jSONObject), str3)
                            && !jSONObject.optBoolean("is_cancelled")) {
                        value = util.CommonUtils.extractHost(
                                com.google.ads.interactivemedia.v3.impl.JsonUtils.getValue("user_avatar", jSONObject));
                        if (StringUtils.isNullOrEmpty(value)) {
                            value = util.CommonUtils.extractHost(
                                    com.google.ads.interactivemedia.v3.impl.JsonUtils.getValue("expand_user_avatar", jSONObject));
                        }
                    } else {
                        value = "";
                    }
                } catch (Exception e) {
                    ThreadLocal threadLocal2 = app.series.CancelableScope.currentScope;
                    app.util2.MediaUtils.checkDeadline();
                    value = "";
                }
                // Empty results are cached for a shorter time than found avatars.
                synchronized ((LinkedHashMap) seriesAdapter.tertiary) {
                    ((LinkedHashMap) seriesAdapter.tertiary).put(str3, new CacheEntry(
                            ((Number) ((functions.ValueProvider) seriesAdapter.secondary).current()).longValue()
                                    + (StringUtils.isNullOrEmpty(value) ? 30000 : 300000), value));
                    // After the put, keys are removed from the front of the map's iteration order
                    // until at most 256 remain. Example: with 256 entries, a new id makes 257, and
                    // the first key is evicted.
                    while (((LinkedHashMap) seriesAdapter.tertiary).size() > 256) {
                        LinkedHashMap linkedHashMap = (LinkedHashMap) seriesAdapter.tertiary;
                        Set keys = linkedHashMap.keySet();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                        linkedHashMap.remove(app.sync.ListUtils.first(keys));
                    }
                }
                return value;
            // Kind 9 seeks the recommendation player to the given position.
            case 9:
                ((RecommendPlayerController) this.receiver).seekTo(((Number) obj).longValue());
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind turns a quality label into a video height, trying three steps in
                // turn.
                String str4 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "p0");
                ((app.series.RouterDataParser) this.receiver).getClass();
                // First, the text is tested from index 0 against the list of standard heights, and
                // a hit returns that number; for example, "1080p" gives 1080.
                Pattern compile = Pattern.compile("2160|1440|1080|720|576|540|480|360");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Matcher matcher = compile.matcher(str4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                text.MatchResult matchAt = app.sync.DataParsers.matchAt(matcher, 0, str4);
                if (matchAt != null) {
                    String group = matchAt.matcher.group();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    return Integer.valueOf(Integer.parseInt(group));
                }
                // Next, a bare width maps to its height; for example, "1280" gives 720. The map is
                // rebuilt on every call.
                Map map = app.sync.MapUtils.toMap(new lang.Pair2[]{new lang.Pair2("1920", 1080), new lang.Pair2("1280", 720), new lang.Pair2("1024", 576), new lang.Pair2("854", 480), new lang.Pair2("640", 360)});
                Object obj3 = map.get(str4);
                if (obj3 != null) {
                    return (Integer) obj3;
                }
                // Last, the text is parsed as an integer, and anything unparseable yields 0.
                Integer parseOrNull = text.NumberParsing.parseOrNull(str4);
                return parseOrNull != null ? parseOrNull : 0;
        }
    }
}
