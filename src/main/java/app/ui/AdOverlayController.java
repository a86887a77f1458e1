package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import app.dispatch2.LoadController;
import app.dispatch2.SplashSpec;
import app.series.AdConfig;
import app.series.AdCreative;
import app.series.AdFormat;
import app.series.AdPlacement;
import app.series.AdSource;
import app.series.OnceGate;
import com.lordavio.tv.LordavioApplication;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's own ad slots (MainActivity.adPlacements; the first commit also calls it AdPlacements): the
 * splash ad at start, shown once per process in a full-screen dialog with a countdown, and on
 * the player screen the side ads in the bars left and right of the picture and the pause ad
 * over a paused picture. Creatives come from the ad config's eligible sources and load through
 * one LoadController per slot; every 200 ms while active (TaskRunnable kind 2) the slots are laid
 * out again and the splash countdown is updated.
 */
public final class AdOverlayController {
    /** How long a splash creative may take to arrive before the app goes on without it. */
    public static final long SPLASH_LOAD_MS = 3000L;
    public static final long SLOT_LOAD_MS = 15000L;

    public final MainActivity activity;
    public final Handler handler;
    public final TaskRunnable relayoutTask;
    /** Run once the splash covers the screen, so what the start-up left under it can go. */
    public final Runnable releaseCallback;
    public final http.HttpClient mediaClient;
    /** AdFormat to AdSlot, for the slots of the player screen. */
    public final LinkedHashMap slots;
    public boolean active;
    public boolean finished;
    public long requestId;
    public FrameLayout root;
    public View playerView;
    public PlaybackControls hud;
    public ExoPlayer player;
    public SplashSpec splashSpec;
    public LoadController splashLoader;
    public AdContentHolder splashHandle;
    public Dialog splashDialog;
    /** The splash waits for the app to come forward and the ad config to arrive. */
    public boolean splashWaiting;
    public boolean countdownActive;
    public long countdownEnd;
    public TextView countdownText;

    public AdOverlayController(MainActivity activity, Runnable releaseCallback) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.relayoutTask = new TaskRunnable(2, this);
        this.releaseCallback = releaseCallback;
        this.mediaClient = new http.HttpClient(new http.HttpClientBuilder());
        this.slots = new LinkedHashMap();
    }

    public final LordavioApplication getAppInstance() {
        return (LordavioApplication) this.activity.getApplicationContext();
    }

    /** The creatives of the placement's eligible sources, heavier sources and creatives first. */
    public final List creativesFor(AdFormat format) {
        ArrayList sources = new ArrayList(getAppInstance().getEligiblePlacements(format));
        Collections.sort(sources, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return Integer.compare(((AdSource) b).weight, ((AdSource) a).weight);
            }
        });
        ArrayList creatives = new ArrayList();
        for (Object source : sources) {
            ArrayList own = new ArrayList(((AdSource) source).creatives);
            Collections.sort(own, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    return Integer.compare(((AdCreative) b).weight, ((AdCreative) a).weight);
                }
            });
            creatives.addAll(own);
        }
        return creatives;
    }

    public final AdPlacement placementFor(AdFormat format) {
        AdConfig config = getAppInstance().getPinger().config;
        return config != null ? config.getActivePlacement(format) : null;
    }

    // ---- splash ----

    /**
     * Shows the splash ad if the start-up load allows it (LordavioApplication.config) and the
     * config offers one; otherwise, or when nothing arrives in time, the app goes on at once.
     * Until the app is in the foreground with a fresh ad config the splash waits, but only within
     * the start-up gate's cooldown (2 s from process start); updateLayout looks again meanwhile.
     */
    public final void startSplash() {
        LordavioApplication app = getAppInstance();
        OnceGate gate = app.config.gate;
        if (!app.started || !app.getPinger().isConfigFresh()) {
            if (app.config.enabled && !gate.claimed && gate.remainingCooldownMs(SystemClock.elapsedRealtime()) > 0) {
                this.splashWaiting = true;
                this.active = true;
                this.handler.removeCallbacks(this.relayoutTask);
                this.handler.post(this.relayoutTask);
                return;
            }
        }
        this.splashWaiting = false;
        AdPlacement placement = placementFor(AdFormat.SPLASH);
        List creatives = placement != null ? creativesFor(AdFormat.SPLASH) : Collections.emptyList();
        if (!app.config.enabled || gate.claimed || creatives.isEmpty()) {
            releaseSplash();
            return;
        }
        SplashSpec spec = new SplashSpec(placement);
        this.splashSpec = spec;
        this.active = true;
        this.handler.removeCallbacks(this.relayoutTask);
        this.handler.post(this.relayoutTask);
        LoadController loader = new LoadController(this.activity, this.handler, this.mediaClient);
        this.splashLoader = loader;
        loader.start(creatives, SystemClock.elapsedRealtime() + SPLASH_LOAD_MS, new StepAction(this, spec, placement, 1),
                new MenuAction(0, this, AdOverlayController.class, "releaseSplash", "releaseSplash()V", 0, 0, 2));
    }

    /** The splash of spec may still be shown: it is the current one and the activity is alive. */
    public static boolean canShowSplash(AdOverlayController controller, SplashSpec spec) {
        return spec == controller.splashSpec && !controller.finished && !controller.activity.isFinishing()
                && !controller.activity.isDestroyed() && !controller.getAppInstance().config.gate.claimed;
    }

    /** Takes the process's one splash (LordavioApplication.config.gate) for spec, if it may show. */
    public static boolean tryShowSplash(AdOverlayController controller, SplashSpec spec) {
        return canShowSplash(controller, spec) && controller.getAppInstance().config.gate.tryClaim();
    }

    /** Ends the splash, whether it showed, failed or was skipped. */
    public final void releaseSplash() {
        this.splashWaiting = false;
        this.splashSpec = null;
        this.countdownActive = false;
        this.countdownText = null;
        LoadController loader = this.splashLoader;
        if (loader != null) {
            loader.cancel();
        }
        this.splashLoader = null;
        Dialog dialog = this.splashDialog;
        this.splashDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        AdContentHolder handle = this.splashHandle;
        this.splashHandle = null;
        if (handle != null) {
            handle.release();
        }
        if (this.root == null) {
            this.active = false;
        }
    }

    /** The "ad" tag in the top corner of an ad; the splash writes its countdown into it. */
    public final TextView createLabel(FrameLayout container) {
        TextView label = new TextView(this.activity);
        label.setText("广告");
        label.setTextSize(12.0f);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.argb(128, 0, 0, 0));
        int pad = (int) (6 * this.activity.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        params.topMargin = pad;
        params.rightMargin = pad;
        container.addView(label, params);
        return label;
    }

    // ---- player screen ----

    /** Puts the slots on the player screen: side ads at once, the pause ad when playback pauses. */
    public final void attach(FrameLayout root, View playerView, PlaybackControls hud, ExoPlayer player) {
        if (this.root != root) {
            reset();
        }
        this.root = root;
        this.playerView = playerView;
        this.hud = hud;
        this.player = player;
        this.finished = false;
        this.active = true;
        loadSlot(AdFormat.LEFT);
        loadSlot(AdFormat.RIGHT);
        this.handler.removeCallbacks(this.relayoutTask);
        this.handler.post(this.relayoutTask);
    }

    /** Starts loading the slot of format unless it exists or the config has nothing for it. */
    public final void loadSlot(AdFormat format) {
        if (this.root == null || this.slots.containsKey(format)) {
            return;
        }
        AdPlacement placement = placementFor(format);
        List creatives = placement != null ? creativesFor(format) : Collections.emptyList();
        if (creatives.isEmpty()) {
            return;
        }
        FrameLayout container = new FrameLayout(this.activity);
        container.setVisibility(View.GONE);
        // Under the HUD, in its layer of the player screen: an ad never covers the player's controls.
        ViewGroup layer = this.hud != null && this.hud.getParent() instanceof FrameLayout ? (ViewGroup) this.hud.getParent() : this.root;
        layer.addView(container, layer == this.root ? -1 : layer.indexOfChild(this.hud), new FrameLayout.LayoutParams(0, 0));
        LoadController host = new LoadController(this.activity, this.handler, this.mediaClient);
        AdSlot slot = new AdSlot(placement, host, container);
        this.slots.put(format, slot);
        long id = this.requestId;
        host.start(creatives, SystemClock.elapsedRealtime() + SLOT_LOAD_MS, new AssetLoadHandler(slot, this, id, format, placement, container),
                new AdLoadTask(slot, this, id, format, placement, 0));
    }

    /** The slot is the one started under requestId for this format and placement, and still wanted. */
    public static boolean isSlotCurrent(long requestId, AdSlot slot, AdOverlayController controller, AdPlacement placement, AdFormat format) {
        return controller.active && !controller.finished && controller.requestId == requestId && controller.slots.get(format) == slot
                && slot.ad == placement && !slot.dismissed;
    }

    /**
     * A slot's load ended without a shown ad (failed, timed out or the creative broke): it stays
     * empty for this visit of the player screen.
     */
    public static void finishSlotLoad(long requestId, AdSlot slot, AdOverlayController controller, AdPlacement placement, AdFormat format) {
        if (!isSlotCurrent(requestId, slot, controller, placement, format) || slot.prepared) {
            return;
        }
        slot.prepared = true;
        slot.dismissed = true;
        slot.host.cancel();
        AdContentHolder content = slot.content;
        slot.content = null;
        if (content != null) {
            content.release();
        }
        slot.container.removeAllViews();
        slot.container.setVisibility(View.GONE);
        controller.updateLayout();
    }

    /** Drops every slot and its content; a later attach starts again. */
    public final void reset() {
        this.requestId++;
        Iterator it = this.slots.values().iterator();
        while (it.hasNext()) {
            AdSlot slot = (AdSlot) it.next();
            slot.host.cancel();
            AdContentHolder content = slot.content;
            slot.content = null;
            if (content != null) {
                content.release();
            }
            slot.container.removeAllViews();
            if (slot.container.getParent() instanceof ViewGroup) {
                ((ViewGroup) slot.container.getParent()).removeView(slot.container);
            }
        }
        this.slots.clear();
        this.root = null;
        this.playerView = null;
        this.hud = null;
        this.player = null;
    }

    /**
     * Places the shown slots: the side ads in the bars beside a 9:16 picture centred in the player
     * (hidden when a bar is narrower than 160 px), the pause ad centred over the picture while
     * paused. Also starts a waiting splash once it may, moves the splash countdown on and ends
     * the splash when it runs out.
     */
    public final void updateLayout() {
        if (this.splashWaiting) {
            LordavioApplication app = getAppInstance();
            if (app.started && app.getPinger().isConfigFresh()) {
                startSplash();
            } else if (app.config.gate.remainingCooldownMs(SystemClock.elapsedRealtime()) <= 0) {
                releaseSplash();
            }
        }
        if (this.countdownActive) {
            long left = this.countdownEnd - SystemClock.elapsedRealtime();
            if (left <= 0) {
                releaseSplash();
            } else if (this.countdownText != null) {
                this.countdownText.setText(LocalizedStrings.getFormattedString(R.string.ad_countdown, Integer.valueOf((int) ((left + 999) / 1000))));
            }
        }
        View view = this.playerView;
        boolean showing = this.active && !this.finished && view != null && this.root != null && view.isShown();
        int width = showing ? view.getWidth() : 0;
        int height = showing ? view.getHeight() : 0;
        // The pause ad only over a paused episode, not at its end, after a failure or around an episode ad
        // (StateSupplier 24).
        boolean paused = showing && this.player != null && !this.player.isPlaying() && (Boolean) new StateSupplier(this.activity, 24).a();
        if (paused) {
            loadSlot(AdFormat.PAUSE);
        }
        int pictureWidth = height * 9 / 16;
        int bar = (width - pictureWidth) / 2;
        int margin = (int) (16 * this.activity.getResources().getDisplayMetrics().density);
        Iterator it = this.slots.entrySet().iterator();
        while (it.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            AdFormat format = (AdFormat) entry.getKey();
            AdSlot slot = (AdSlot) entry.getValue();
            boolean visible;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slot.container.getLayoutParams();
            if (format == AdFormat.PAUSE) {
                visible = paused;
                params.width = Math.max(0, Math.min(width, pictureWidth * 2) - 2 * margin);
                params.height = Math.max(0, height * 2 / 5);
                params.gravity = Gravity.CENTER;
                params.leftMargin = 0;
                params.rightMargin = 0;
            } else {
                visible = showing && bar - 2 * margin >= 160;
                params.width = Math.max(0, bar - 2 * margin);
                params.height = Math.max(0, params.width * 16 / 9 > height - 2 * margin ? height - 2 * margin : params.width * 16 / 9);
                params.gravity = Gravity.CENTER_VERTICAL | (format == AdFormat.LEFT ? Gravity.START : Gravity.END);
                params.leftMargin = margin;
                params.rightMargin = margin;
            }
            visible = visible && slot.prepared && !slot.dismissed && slot.content != null;
            slot.container.setLayoutParams(params);
            slot.container.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (slot.content != null) {
                slot.content.setActive(visible);
            }
        }
    }
}
