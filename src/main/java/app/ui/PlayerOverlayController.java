/*
 * Adds interaction controls for one episode to the playback overlay: favorite, comment and like
 * buttons in the interactions row, a preferences button in the actions row, and a danmaku view.
 * The favorite and like flags and the counts live in the InteractionStats held in state, which
 * updateLabels renders into the button texts. Background requests go through launchRequest onto a
 * TaskExecutor backed by the shared interaction pool. Each request is registered as a
 * CancelableScope, so cancelPending can stop them all and bump generation. destroy runs
 * cancelPending, shuts down the danmaku view and its avatar loader, and detaches every view it
 * added; after that, launchRequest refuses new requests.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.series.ActionType;
import app.series.ApiClient2;
import app.series.CancelableScope;
import app.series.InteractionStats;
import app.series.InteractionTarget;
import app.series.SeriesInfo;
import app.series.TaskExecutor;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PlayerOverlayController {

    public final MainActivity activity;
    public final ApiClient2 repository;
    public final ClientSettings tools;
    public final PlaybackControls overlay;
    public final InteractionTarget episode;
    public final SeriesInfo series;
    public final MainActionTask session;
    public final MainActionTask libraryProvider;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final TaskExecutor taskQueue = new TaskExecutor(BackgroundExecutors.interactionExecutor);
    /**
     * Wrapped by Collections.synchronizedSet, so any iteration must hold the set's lock, as
     * cancelPending does.
     */
    public final Set<CancelableScope> scopes = Collections.synchronizedSet(new LinkedHashSet<>());
    public final S4 settings;
    public final DanmakuView danmakuView;
    public final TextView favoriteButton;
    public final TextView commentButton;
    public final TextView likeButton;
    public final TextView preferenceButton;
    public InteractionStats state;
    public boolean active;
    public boolean disposed;
    public boolean paused;
    /**
     * cancelPending bumps generation and launchRequest captures it for each task;
     * toggleInteraction bumps reloadCount after each successful local write, and loadInitialState
     * captures it for its handlers.
     */
    public int generation;
    public int reloadCount;
    public long durationMs;
    public long lastSeekTime;
    public long lastUpdateTime;
    public Long lastCount;
    public PanelController popup;

    public PlayerOverlayController(
            MainActivity activity,
            ApiClient2 repository,
            ClientSettings tools,
            PlaybackControls overlay,
            InteractionTarget episode,
            SeriesInfo series,
            MainActionTask session,
            MainActionTask libraryProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tools, "tools");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(overlay, "overlay");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(series, "series");
        this.activity = activity;
        this.repository = repository;
        this.tools = tools;
        this.overlay = overlay;
        this.episode = episode;
        this.series = series;
        this.session = session;
        this.libraryProvider = libraryProvider;
        // Only the two flags start with values, both read from the local library: the favorite per
        // series, and the like per series and episode.
        state = new InteractionStats(
            null, null, null,
            ((BookLibrary) libraryProvider.a()).isFavorite(series.id),
            ((BookLibrary) libraryProvider.a()).hasLocalInteraction(ActionType.LIKE, series.id, episode.videoId)
        );
        settings = new S4(activity);

        DanmakuView dv = new DanmakuView(activity);
        dv.setPosition(new PageActions(this, 0));
        dv.setMode(settings.r());
        dv.setStyle(settings.s());
        dv.setNeedSegment(new BiActionHandler(2, this, PlayerOverlayController.class, "loadDanmaku", "loadDanmaku(JJ)V", 0, 0, 4));
        dv.setUserAvatar(new ActionCallback(1, repository, ApiClient2.class, "userAvatar", "userAvatar(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 8));
        danmakuView = dv;

        PageActions favoriteAction = new PageActions(this, 4);
        LinearLayout interactions = overlay.interactionsLayout;
        // Buttons start with empty text; updateLabels fills them at the end of the constructor,
        // once the preferences button is in place.
        favoriteButton = overlay.addAction(interactions, "", favoriteAction);
        commentButton = overlay.addAction(interactions, "", new PageActions(this, 5));
        likeButton = overlay.addAction(interactions, "", new PageActions(this, 6));
        PageActions preferenceAction = new PageActions(this, 7);
        preferenceButton = overlay.addAction(overlay.actionsLayout, "", preferenceAction);

        insertPreferenceButton();
        updateLabels();
        loadInitialState();
    }

    // Without a session the local library decides; otherwise a cached remote state wins over the loaded values.
    public static final boolean resolveState(PlayerOverlayController controller, Boolean favoriteVal, Boolean likeVal, ActionType type, boolean fallback) {
        MainActionTask session = controller.session;
        InteractionTarget episode = controller.episode;
        MainActionTask libraryProvider = controller.libraryProvider;
        if (session.a() == null) {
            return ((BookLibrary) libraryProvider.a()).hasLocalInteraction(type, episode.seriesId, episode.videoId);
        }
        Boolean cached = ((BookLibrary) libraryProvider.a()).cachedInteraction(type, episode);
        if (cached != null) {
            return cached;
        }
        // Only the value matching the type is used, likeVal for anything but FAVORITE: a LIKE with
        // no cached entry and likeVal null returns fallback.
        if (type != ActionType.FAVORITE) {
            favoriteVal = likeVal;
        }
        if (favoriteVal != null) {
            return favoriteVal;
        }
        return fallback;
    }

    public final String formatCount(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            // Uses the integer grouping of the first configured locale, so 12345 becomes "12,345"
            // under US English.
            String format = NumberFormat.getIntegerInstance(activity.getResources().getConfiguration().getLocales().get(0)).format(longValue);
            if (format != null) return format;
        }
        return "—";
    }

    public final void toggleInteraction(boolean favorite) {
        // The new value is the opposite of the current flag. The favorite is written per series
        // with an empty episode id, and the like per episode through videoId.
        boolean newVal = !(favorite ? state.favorited : state.liked);
        SeriesInfo seriesInfo = series;
        Object r;
        try {
            if (favorite) {
                BookLibrary dao = (BookLibrary) libraryProvider.a();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesInfo, "series");
                dao.setMark(ActionType.FAVORITE, seriesInfo, newVal, "");
            } else {
                BookLibrary dao2 = (BookLibrary) libraryProvider.a();
                String epId = episode.videoId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesInfo, "series");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(epId, "episodeId");
                dao2.setMark(ActionType.LIKE, seriesInfo, newVal, epId);
            }
            r = kotlin.Unit.INSTANCE;
        } catch (Throwable t) { r = com.google.ads.interactivemedia.v3.impl.u_2.f(t); }
        // Any throwable from the library write ends here with a failure toast and leaves state and
        // labels unchanged.
        if (K1.c_2.a(r) != null) {
            showToast(R.string.action_save_failed);
            return;
        }
        // state changes only after a successful write, and reloadCount moves on, so handlers
        // captured by an earlier loadInitialState hold an older value.
        reloadCount++;
        state = favorite ? InteractionStats.copy(state, null, newVal, false, 23) : InteractionStats.copy(state, null, false, newVal, 15);
        updateLabels();
        // The toast reports a local save when there is no session and a sync otherwise.
        showToast(session.a() == null ? R.string.action_local_saved : R.string.action_synced);
    }

    public final void destroy() {
        // A second call returns at once, because disposed is set right after the first
        // cancelPending.
        if (disposed) return;
        cancelPending();
        disposed = true;
        danmakuView.setActive(false);
        AvatarLoader al = danmakuView.avatarLoader;
        al.disabled = true;
        al.cancelAll();
        TaskExecutor exec = al.executor;
        // busy is set and the queue cancelled while holding the executor's lock, as is done for
        // taskQueue below.
        synchronized (exec) {
            exec.busy = true;
            exec.cancelAll();
        }
        al.bitmapCache.evictAll();
        al.mainHandler.removeCallbacksAndMessages(null);
        // Danmaku items, measured sizes and track bits are reset to empty.
        danmakuView.laidOutItems = danmakuView.items = L1.r_2.g_3;
        danmakuView.measuredCache.clear();
        danmakuView.tracks = new BitSetInputWrapper(new long[0], 0L);
        PanelController pc = popup;
        if (pc != null) pc.dialog.dismiss();
        popup = null;
        TaskExecutor exec2 = taskQueue;
        synchronized (exec2) {
            exec2.busy = true;
            exec2.cancelAll();
        }
        // Removing the four buttons and the danmaku view, then refreshing focus links, leaves the
        // overlay without any view this controller added.
        overlay.getInteractions().removeView(favoriteButton);
        overlay.getInteractions().removeView(commentButton);
        overlay.getInteractions().removeView(likeButton);
        overlay.getActions().removeView(preferenceButton);
        ViewParent parent = danmakuView.getParent();
        ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (vg != null) vg.removeView(danmakuView);
        overlay.updateFocusLinks();
    }

    public final void loadInitialState() {
        // The reload count and the cached flags are captured now and handed to the first request's
        // handlers.
        int gen = reloadCount;
        BookLibrary dao = (BookLibrary) libraryProvider.a();
        Boolean favorited = dao.cachedInteraction(ActionType.FAVORITE, episode);
        Boolean liked = ((BookLibrary) libraryProvider.a()).cachedInteraction(ActionType.LIKE, episode);
        launchRequest(new PageActions(this, 8), new TaskErrorHandler(this, gen, favorited, liked, 1), new ActionTask2(gen, 2, this));
        launchRequest(new PageActions(this, 9), new PageSelectListener(this, 1), new ImpressionIdFormatter(0));
    }

    public final void updateLabels() {
        String appString = LocalizedStrings.getFormattedString(state.favorited ? R.string.player_favorited_count : R.string.player_favorite_count, formatCount(state.favorites));
        TextView favBtn = favoriteButton;
        SpannableString spannable = new SpannableString(appString);
        // The first star is tinted gold only when favorited; 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
        // covering exactly that one character.
        int idx = state.favorited ? kotlin.text.StringsKt.indexOf(appString, '★', 0, false) : -1;
        if (idx >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 200, 61)), idx, idx + 1, 33);
        }
        favBtn.setText(spannable);
        likeButton.setText(LocalizedStrings.getFormattedString(state.liked ? R.string.player_liked_count : R.string.player_like_count, formatCount(state.likes)));
        commentButton.setText(LocalizedStrings.getFormattedString(R.string.player_comment, formatCount(state.comments)));
        preferenceButton.setText(LocalizedStrings.getFormattedString(R.string.player_preferences));
        overlay.updateFocusLinks();
    }

    public final void cancelPending() {
        // Tasks launched before this point carry a smaller generation than any launched after,
        // since launchRequest hands each task the value current at its launch.
        generation++;
        danmakuView.setActive(false);
        active = false;
        Set<CancelableScope> scopeSet = scopes;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scopeSet, "scopes");
        // A synchronized set must be locked while it is iterated; each scope is cancelled, then
        // the set is emptied.
        synchronized (scopeSet) {
            Set<CancelableScope> sc2 = scopes;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sc2, "scopes");
            for (CancelableScope s : sc2) s.cancel();
            scopes.clear();
        }
        taskQueue.cancelAll();
    }

    // Places the button before the first recommendation or playback settings entry, else at the end.
    public final void insertPreferenceButton() {
        PlaybackControls panels = overlay;
        ViewGroup actions = panels.getActions();
        // Removed first so the search below can't match the button itself and re-adding can't fail
        // on a view that already has a parent. If children are [A, B tagged playback-settings],
        // the button is inserted at index 1.
        actions.removeView(preferenceButton);
        Integer pi = null;
        Set targetTags = L1.z_2.y(new String[]{"recommendation-preference", "playback-settings"});
        Iterator iter = o1.e_2.u(0, panels.getActions().getChildCount()).iterator();
        while (iter.hasNext()) {
            int idx = ((Number) iter.next()).intValue();
            Object tag = panels.getActions().getChildAt(idx).getTag();
            if (targetTags.contains(tag)) {
                pi = idx;
                break;
            }
        }
        int insertIdx = pi != null ? pi : panels.getActions().getChildCount();
        panels.getActions().addView(preferenceButton, insertIdx);
        panels.updateFocusLinks();
    }

    public final void launchRequest(X1.a_2 block, X1.l_2 success, X1.a_2 error) {
        // Once disposed, requests are dropped silently and neither handler is called.
        if (disposed) return;
        int gen = generation;
        CancelableScope scope = new CancelableScope();
        Collection scopeSet = scopes;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scopeSet, "scopes");
        // The scope is registered before submission so cancelPending can reach it while the task
        // is still queued.
        scopeSet.add(scope);
        BitmapFetchTask bgTask = new BitmapFetchTask(this, scope, block, gen, success, error);
        boolean accepted = taskQueue.submit(bgTask);
        // A refused submission undoes the registration and reports through error, unless destroy
        // has already run.
        if (!accepted) {
            scopeSet.remove(scope);
            scope.cancel();
            if (!disposed) error.a();
        }
    }

    public final void showToast(int msgRes) {
        String text = LocalizedStrings.getFormattedString(msgRes);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, text, 0).show();
    }
}
