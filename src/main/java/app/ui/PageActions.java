/*
 * Runs one of several deferred actions on a player overlay controller, chosen by kind. Kinds 0, 8
 * and the default return data: the playback position, interaction stats parsed from a detail
 * request, and the repository's fetch for the episode. The other kinds change overlay state and
 * return Unit. They apply settings to the danmaku view, pause, clear the popup, toggle
 * interaction, or open the comment panel. Kind 7 hands the settings object a kind-1 action, and
 * the popup field links kinds 3 and 5.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import org.json.JSONObject;

import app.function.Action;
import app.lang.Pair2;
import kotlin.Unit;
import app.series.ApiClient2;
import app.series.DanmakuMode;
import app.series.InteractionTarget;
import app.sync.MapUtils;
import helpers.SharedUtils;

public final class PageActions implements X1.a_2 {
    public final int kind;
    public final PlayerOverlayController owner;

    public PageActions(PlayerOverlayController playerOverlayController, int i) {
        this.kind = i;
        this.owner = playerOverlayController;
    }

    @Override // app.function.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (PlaybackPosition) this.owner.overlay.getPosition().invoke();
            case 1:
                PlayerOverlayController playerOverlayController = this.owner;
                DanmakuView danmakuView = playerOverlayController.danmakuView;
                S4 s4 = playerOverlayController.settings;
                danmakuView.setMode(s4.r());
                playerOverlayController.danmakuView.setStyle(s4.s());
                playerOverlayController.updateLabels();
                playerOverlayController.lastUpdateTime = 0L;
                // With mode OFF the view is not redrawn; lastSeekTime is reset and active cleared
                // instead. Any other mode invalidates the view so it draws with the new settings.
                if (playerOverlayController.danmakuView.getMode() == DanmakuMode.OFF) {
                    playerOverlayController.lastSeekTime = 0L;
                    playerOverlayController.active = false;
                } else {
                    playerOverlayController.danmakuView.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                PlayerOverlayController playerOverlayController2 = this.owner;
                playerOverlayController2.active = false;
                // lastUpdateTime moves 30,000 ms (30 s) into the future. The paused toast appears
                // only on the first transition, so repeated calls stay silent.
                playerOverlayController2.lastUpdateTime = System.currentTimeMillis() + 30000;
                if (!playerOverlayController2.paused) {
                    playerOverlayController2.paused = true;
                    playerOverlayController2.showToast(R.string.status_paused);
                }
                return Unit.INSTANCE;
            case 3:
                PlayerOverlayController playerOverlayController3 = this.owner;
                // Clearing popup lets kind 5 build a new panel later. Controls come back only
                // while the controller is not disposed.
                playerOverlayController3.popup = null;
                if (!playerOverlayController3.disposed) {
                    PlaybackControls progressView = playerOverlayController3.overlay;
                    progressView.showControls(null);
                }
                return Unit.INSTANCE;
            case 4:
                this.owner.toggleInteraction(true);
                return Unit.INSTANCE;
            case 5:
                PlayerOverlayController playerOverlayController4 = this.owner;
                // Only one comment panel is built while popup is set. Kind 3, handed to the panel,
                // puts popup back to null when invoked.
                if (playerOverlayController4.popup == null) {
                    MainActivity activity = playerOverlayController4.activity;
                    ClientSettings tools = playerOverlayController4.tools;
                    TextView commentButton = playerOverlayController4.commentButton;
                    PanelController panel = new PanelController(activity, tools, commentButton, playerOverlayController4.repository, playerOverlayController4.episode, new PageSelectListener(playerOverlayController4, 0), new PageActions(playerOverlayController4, 3));
                    playerOverlayController4.popup = panel;
                    Dialog dialog = panel.dialog;
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView is called.
                    dialog.requestWindowFeature(1);
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setPadding(panel.dpToPx(18), panel.dpToPx(16), panel.dpToPx(18), panel.dpToPx(12));
                    layout.addView(panel.titleView);
                    TextView hint = panel.createTextView(LocalizedStrings.getFormattedString(R.string.comment_panel_hint), 11.0F);
                    hint.setTextColor(UiTheme.TEXT_SECONDARY);
                    hint.setPadding(0, panel.dpToPx(8), 0, panel.dpToPx(10));
                    layout.addView(hint);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    ViewGroup listContainer = panel.container;
                    View contentView = panel.actionView;
                    listContainer.addView(contentView, params);
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.setVerticalScrollBarEnabled(false);
                    scrollView.addView(listContainer);
                    // Height 0 with weight 1 gives the scroll view the space left after title and
                    // hint, so the list scrolls while the header stays.
                    layout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0F));
                    dialog.setContentView(layout);
                    // The dialog is pushed as a layer anchored to the comment button. Only then
                    // does the action view take focus and the items start loading.
                    tools.pushLayer(dialog, commentButton, new PanelCallback(1, panel));
                    contentView.requestFocus();
                    panel.loadItems();
                }
                return Unit.INSTANCE;
            case 6:
                this.owner.toggleInteraction(false);
                return Unit.INSTANCE;
            case 7:
                PlayerOverlayController playerOverlayController5 = this.owner;
                playerOverlayController5.settings.q(playerOverlayController5.tools, playerOverlayController5.preferenceButton, new PageActions(playerOverlayController5, 1));
                return Unit.INSTANCE;
            case 8:
                Pair2[] pair2Arr = new Pair2[3];
                PlayerOverlayController playerOverlayController6 = this.owner;
                ApiClient2 apiClient2 = playerOverlayController6.repository;
                InteractionTarget interactionTarget = playerOverlayController6.episode;
                apiClient2.getClass();
                String seriesId = interactionTarget.seriesId;
                pair2Arr[0] = new Pair2("video_series_id", seriesId);
                pair2Arr[1] = new Pair2("vs_id_type", "1");
                pair2Arr[2] = new Pair2("source", "7");
                // The query carries the series id plus fixed id-type and source values. Stats are
                // parsed for the episode's video id from the response.
                JSONObject request = ApiClient2.request(apiClient2, "/reading/bookapi/video_tab/video_detail/v1/", MapUtils.mapOf(pair2Arr), null, 4);
                return SharedUtils.parseInteractionStats(interactionTarget.videoId, request);
            default:
                PlayerOverlayController playerOverlayController7 = this.owner;
                return playerOverlayController7.repository.fetch(playerOverlayController7.episode, null);
        }
    }
}
