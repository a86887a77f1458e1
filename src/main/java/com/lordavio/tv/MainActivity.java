package com.lordavio.tv;

import android.app.Activity;
import android.content.Context;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.lazy.LazyValue;
import app.playback.RetryState;
import app.series.AccountSession;
import app.series.AdPlayback;
import app.series.AdStatus;
import app.series.ApiClient2;
import app.series.BackupProgress;
import app.series.CacheKey;
import app.series.ComicRanking;
import app.series.DynamicTab;
import app.series.RecentList;
import app.series.RecommendationPref;
import app.series.RecommendationQueue;
import app.series.RecommendationVideo;
import app.series.ResultHandle;
import app.series.SearchMode;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.WriteSlot;
import app.ui.AccountStore;
import app.ui.AccountSync;
import app.ui.ActionCallback;
import app.ui.ActivityTaskRunner;
import app.ui.AdOverlayController;
import app.ui.BookLibrary;
import app.ui.BranchTask2;
import app.ui.CancelTarget;
import app.ui.CategoryLoadTask;
import app.ui.ClickHandler2;
import app.ui.ClientSettings;
import app.ui.ConnectionHolder;
import app.ui.ContentLoader;
import app.ui.CoverOverlayView;
import app.ui.DetailHost;
import app.ui.DeviceLinkSync;
import app.ui.Direction;
import app.ui.EpisodePickerDialog;
import app.ui.FocusListener;
import app.ui.HttpResponseCallback;
import app.ui.KeyHandler;
import app.ui.LibraryScanner;
import app.ui.MainActionTask;
import app.ui.MainCallback;
import app.ui.MenuKeyListener;
import app.ui.OverlayAction;
import app.ui.PendingResult;
import app.ui.PlaybackControls;
import app.ui.PlaybackSetup;
import app.ui.PlayerEventListener;
import app.ui.PlayerOverlayController;
import app.ui.PlayerOverlayView;
import app.ui.RecommendPlayerController;
import app.ui.ResultHandler;
import app.ui.SearchActionListener;
import app.ui.SearchPanel;
import app.ui.VoiceSearchHelper;
import app.ui.LibrarySyncAction;
import app.ui.SettingsKind;
import app.ui.StateSupplier;
import app.ui.StatusLine;
import app.ui.TabKind;
import app.ui.TaskErrorHandler;
import app.ui.TaskRunnable;
import app.ui.UiTheme;
import app.ui.ViewErrorHandler;

/**
 * The TV app's one activity: the catalog with its tabs, the series detail and the player, all
 * built in code on one root layout. Much of its logic sits in the task and handler classes that
 * take a MainActivity (StateSupplier, MainCallback, ActivityTaskRunner, ResultHandler, ...); the
 * methods here hold the state they share and hand on to them.
 */
public final class MainActivity extends Activity {
    // Request code of the microphone permission that voice search asks for.
    public static final int REQUEST_CODE = 1001;
    // Catalog pages hold 20 items (MainCallback branch 2 counts pages the same way).
    public static final int PAGE_SIZE = 20;
    public static final String TAG = "LordavioTV";

    // ---- services -------------------------------------------------------------------------
    public BookLibrary library;
    public ClientSettings tvTools;
    public ConnectionHolder updater;
    public AccountSync accountSync;
    public DeviceLinkSync accountDevice;
    public LibraryScanner favoriteMonitor;
    public AdOverlayController adPlacements;
    // The splash/ad overlay the teardown stops; the same controller as adPlacements.
    public AdOverlayController adController;
    // Re-lays out the ad slots when suspended ads resume; the same controller as adPlacements.
    public AdOverlayController adTicker;
    public AdPlayback episodeAds;
    public AccountStore adPreferences;
    public AccountStore mediaSession;
    public StatusLine adRefresher;
    public RecommendPlayerController recommendationPreview;
    public PlayerOverlayController mediaController;
    public final RecommendationQueue accountLookup = new RecommendationQueue();
    public WriteSlot loader;
    public final HttpResponseCallback coverLoader = new HttpResponseCallback();
    public AccountSession account;
    // What is kept for the signed-in session only; a session change replaces it.
    public app.ui.SessionCache sessionCache = new app.ui.SessionCache();
    public DetailHost accountView;
    public SearchPanel discoverView;
    public SearchPanel searchPanel;
    public BranchTask2 detailLoader;
    public ApiClient2 dataProvider;
    // The saved recommendation cursors: a cache in front of their debounced preference writes.
    public AccountStore cacheSlot;
    public ConnectivityManager connectivity;
    private ConnectivityManager.NetworkCallback networkCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The 1 s player tick posts itself here; the same looper as mainHandler.
    public final Handler handler = mainHandler;
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(3);
    // The next-episode prefetcher, built on first use.
    public LazyValue preloader;
    // The next recommendation's prefetcher (MainActionTask 6), built on first use.
    public LazyValue recommendationPreloader;
    // The recommendation batch in flight; a reset of the queue drops an older one's answer.
    private Object recommendationRequest;
    // The sleep timer as the tick checks it (the same StatusLine as adRefresher).
    public StatusLine refreshSchedule;
    public CancelTarget pendingTask;
    public PendingResult pendingResult;
    // The library sync's last (flag, items), which LibrarySyncAction 0 delivers and StateSupplier clears.
    public final q1.e_2 syncResult = new q1.e_2();
    public Map tabsBySetting = new EnumMap(SettingsKind.class);
    public java.util.List profileKey = java.util.Collections.emptyList();

    // ---- screen state -----------------------------------------------------------------------
    // "catalog", "detail", "player", "h5" or "error".
    public String currentScreen = "catalog";
    public TabKind currentTab = TabKind.HOME;
    public int currentPage = 1;
    public boolean canGoForward;
    public List<SeriesInfo> items = Collections.EMPTY_LIST;
    public ComicRanking filter;
    public boolean hasFilter;
    public String lastFocusedTag = "";
    public String searchQuery = "";
    public final Map cachedEpisodes = new EnumMap(TabKind.class);
    public final Map filterMap = new EnumMap(TabKind.class);
    public final Map forwardMap = new EnumMap(TabKind.class);
    public final LinkedHashMap actionViews = new LinkedHashMap();
    public final LinkedHashMap cardViews = new LinkedHashMap();
    // The page buttons below the cards: after a page change ResultHandler gives focus back to the first of them.
    public final LinkedHashMap detachedViews = new LinkedHashMap();
    public final ArrayList<View> focusableViews = new ArrayList<>();
    // The tab bar's buttons (tagged with their TabKind or DynamicTab).
    public final ArrayList<View> extraViews2 = new ArrayList<>();
    private final ArrayList<View> pageButtons = new ArrayList<>();
    public final LinkedHashMap resumePositions = new LinkedHashMap();
    public final LinkedHashSet seenIds = new LinkedHashSet();
    public Throwable loadError;
    public boolean libraryReady;
    public boolean initializedFlag;
    public boolean isLoading;
    public boolean loadingFlag;
    public boolean loadingMore;
    public boolean loadingNext;
    public boolean loadingRecommendations;
    public boolean activeFlag;
    public boolean resumed;
    public int focusGeneration;
    public RecommendationPref currentLibrarySnapshot;
    // The H5 tab on screen, its page view, and the saved page state of each H5 tab by id.
    public DynamicTab catalogState;
    public app.ui.PreviewView currentEntryView;
    public final LinkedHashMap cacheMap = new LinkedHashMap();
    public List displayedItems = Collections.EMPTY_LIST;
    public app.ui.RequestState catalogState2 = new app.ui.RequestState();
    public long startMillis;
    // What BACK on the detail screen returns to (a FocusRestorer and the like); null goes to the tab.
    public Object clickHandler;
    // The detail load in flight; a detail opened another way (ActionTask 10) drops it.
    public Object listener;
    public Runnable loadCallback;
    public Object playlistLoader;

    // ---- views ------------------------------------------------------------------------------
    public FrameLayout rootLayout;
    public LinearLayout catalogView;
    public LinearLayout rowLayout;
    public HorizontalScrollView rowScroll;
    public LinearLayout contentList;
    public ScrollView scrollView;
    public EditText searchInput;
    public TextView statusView;
    public TextView countText;
    public TextView statusText;
    public TextView statusText2;
    public TextView durationText;
    public TextView playbackText;
    public View featuredView;
    public View detailView;
    public LinearLayout detailRoot;
    public FrameLayout playerRoot;
    public ViewGroup controls;
    public PlaybackControls hud;
    public EpisodePickerDialog hudView;
    public J0.D_2 adSlot;
    public PlayerOverlayView bannerSlot;
    public PlayerOverlayView statusOverlay;
    public PlayerOverlayView overlayView;
    public CoverOverlayView coverOverlay;
    public int cardColor = UiTheme.SURFACE;
    public int highlightColor = UiTheme.ACCENT;

    // ---- playback ---------------------------------------------------------------------------
    public ExoPlayer player;
    public PlayerEventListener player2;
    public ResultHandle adapterState;
    public String cachedKey;
    public SeriesDetail detailPage;
    public SeriesDetail seriesDetail;
    public int currentIndex;
    public int currentEpisodeIndex;
    public int episodeIndex;
    public int currentEpisode;
    public int pageIndex;
    public int currentQuality;
    public long lastPositionMs;
    public Number pendingSeekMs;
    public Long cachedPosition;
    public long lastProgressSaveAt;
    public String lastPreloadKey;
    public boolean autoPlay = true;
    public boolean autoPlayNext = true;
    public boolean autoplayDisabled;
    // True while playback is wanted (the activity is started and the user asked to play).
    public boolean isPaused;
    // True when playback stopped on an error and waits for the recovery task.
    public boolean paused;
    // True while something covers the player (an interstitial); autoplay then waits.
    public boolean isForeground;
    public boolean fullscreen;
    public boolean adPending;
    public boolean playbackActive;
    public boolean playbackSuppressed;
    public boolean pendingPlayback;
    public boolean keepPlayingInBackground;
    public boolean overlayBlocking;
    public boolean switchingEpisode;
    public boolean savedPlayState = true;
    public boolean directPlayback;
    public boolean recoveryScheduled;
    public boolean controlsShown;
    // The position restored into the player after a rebuild.
    // The search text kept while voice search runs.
    public String voiceDraft = "";
    public boolean softInputPending;
    // Set by a language switch (MultiActionHandler 5) before the activity is recreated, and kept across it: the new
    // activity opens the account tab, and DispatchRunnable 11 puts focus back on the language row.
    public boolean languageFocusPending;
    public Object favoriteSnapshot;
    // Runs next-episode and next-recommendation prefetches (PrefetchManager).
    public final ExecutorService prefetchWorker = Executors.newSingleThreadExecutor();
    public int retryCount;
    public final RetryState retryState = new RetryState();
    // Ids of recommendations already shown, shared with the batch loader.
    public final RecentList recentList = new RecentList(new ArrayList());

    private TabKind[] shownTabs;
    // Loads the covers and the account panel's avatar, cached; its worker threads are made once.
    private app.ui.ArtworkLoader avatarLoader;
    // The account tab's support panel and its ConfigSync listener, dropped with the activity.
    private app.ui.SupportChannelView supportView;
    private X1.a_2 supportListener;
    private final X1.a_2 tabsListener = new MainActionTask(this, 7);
    // A new ad config reaches the ad slots and the episode ads at once (MainActionTask 8).
    private final X1.a_2 adsListener = new MainActionTask(this, 8);

    // ================================================================= lifecycle

    // The chosen interface language (the language menu stores it, then recreates this activity):
    // the activity's texts and LocalizedStrings' follow it, as the application's do.
    @Override
    protected void attachBaseContext(Context base) {
        Context localized = app.ui.WebHelper.wrapWithLocale(base);
        super.attachBaseContext(localized);
        app.ui.LocalizedStrings.init(localized);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMillis = SystemClock.elapsedRealtime();
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        getWindow().getDecorView().setBackgroundColor(UiTheme.BACKGROUND);
        buildRoot();
        // Services, in the order their constructors need each other.
        dataProvider = (ApiClient2) new MainActionTask(this, 4).invoke();
        // MainActionTask 7 runs after every dialog layer closes: the catalog catches up with the library.
        // A dialog window's focus changes refresh the status labels (StateSupplier 27).
        tvTools = new ClientSettings(this, new MainActionTask(this, 7), new StateSupplier(this, 27));
        // A new H5 tab list reaches the tab bar through the same task.
        getAppComponent().callbacks.add(tabsListener);
        adConfig().getListeners().add(adsListener);
        library = new BookLibrary(this, null);
        // The sign-in form's state, kept across panel rebuilds: the phone typed and the phone the code went to
        // (an account switch clears them the same way, DispatchTask 4).
        coverLoader.requestTag = "";
        coverLoader.target = "";
        favoriteMonitor = new LibraryScanner(library, dataProvider, new StateSupplier(this, 21));
        accountSync = new AccountSync(this, new StateSupplier(this, 20), new StateSupplier(this, 23), new MainCallback(this, 4),
                new ActionCallback(1, this, MainActivity.class, "refreshCatalog", "refreshCatalog(Z)V", 0, 0, 2));
        accountDevice = new DeviceLinkSync(this);
        // StateSupplier 10 answers whether a required update may wait (playback or an ad is on).
        updater = new ConnectionHolder(this, new StateSupplier(this, 14), new StateSupplier(this, 10), new X1.a_2() {
            @Override
            public Object a() {
                // A required update stops playback; when it is lifted playback goes on.
                if (libraryReady && "player".equals(currentScreen)) {
                    setPlaying(!updater.isReady());
                }
                return kotlin.Unit.INSTANCE;
            }
        }, new MainCallback(this, 5));
        adRefresher = new StatusLine();
        refreshSchedule = adRefresher;
        preloader = new LazyValue(new MainActionTask(this, 5));
        adPreferences = new AccountStore(this);
        // The splash and the player's side and pause ads; once the splash covers the screen the
        // views and posts the start-up left behind can go.
        adPlacements = new AdOverlayController(this, this::releaseResources2);
        adController = adPlacements;
        adTicker = adPlacements;
        // The recommendation preview player; a recommendation it has ready goes through
        // ActionCallback 3, which advances autoplay on the recommend tab.
        ActionCallback onPreviewReady = new ActionCallback(1, this, MainActivity.class, "onRecommendationReady",
                "onRecommendationReady(Lapp/series/RecommendationVideo;)V", 0, 0, 3);
        recommendationPreview = new RecommendPlayerController(this, dataProvider, fn(video -> onPreviewReady.invoke(video)), new app.ui.PlaybackTracker());
        recommendationPreloader = new LazyValue(new MainActionTask(this, 6));
        // The For you tab: the preview overlay. UP and DOWN on its stage move the queue (ActionCallback 7), its
        // other keys and the list button play the series (MenuAction 6); quality, speed (MenuAction 7, 8), the
        // preference (MainActionTask 20) and more (MainActionTask 21); a focus change of the stage rechecks the preview.
        bannerSlot = new PlayerOverlayView(this, true,
                new ActionCallback(1, this, MainActivity.class, "moveRecommendation", "moveRecommendation(I)V", 0, 0, 7),
                new app.ui.MenuAction(0, this, MainActivity.class, "autoPlayRecommendation", "autoPlayRecommendation(Z)V", 0, 0, 6),
                new app.ui.MenuAction(0, this, MainActivity.class, "showPreviewQualityMenu", "showPreviewQualityMenu()V", 0, 0, 7),
                new app.ui.MenuAction(0, this, MainActivity.class, "showPreviewSpeedMenu", "showPreviewSpeedMenu()V", 0, 0, 8),
                new MainActionTask(this, 20), new MainActionTask(this, 21),
                new app.ui.MenuAction(0, this, MainActivity.class, "updateRecommendationPreview", "updateRecommendationPreview()V", 0, 0, 9));
        overlayView = bannerSlot;
        statusOverlay = bannerSlot;
        // A queue move renders the new recommendation 180 ms later, unless another move comes first.
        loader = new WriteSlot(new app.ui.LibrarySyncAction(this, 2), new MainCallback(this, 7));
        // Interstitials between episodes: the player pauses while one shows (StateSupplier 29) and
        // goes on when it is closed (StateSupplier 28); the count of completed episodes since the
        // last ad is kept in the ad preferences (MainCallback 1).
        int completed = ((SharedPreferences) adPreferences.prefs).getInt("completed", 0);
        episodeAds = new AdPlayback(completed, new app.ui.AdManager(this, new StateSupplier(this, 29), new StateSupplier(this, 28)),
                new app.ui.ResourceProvider(15), new MainCallback(this, 1));
        cacheSlot = new AccountStore();
        // Remote transport keys: play, pause, seek, skip by one episode, stop.
        mediaSession = new AccountStore(this, new StateSupplier(this, 28), new StateSupplier(this, 29), new MainCallback(this, 6), new MainCallback(this, 11), new MainActionTask(this, 27));
        // Voice search: the microphone permission (StateSupplier 30), the spoken texts to syncResult and
        // applyPendingSearch (LibrarySyncAction 0), the field again when it fails (StateSupplier 4).
        pendingTask = new VoiceSearchHelper(this, new StateSupplier(this, 30), new LibrarySyncAction(this, 0), new StateSupplier(this, 4));
        libraryReady = true;
        // StateSupplier 5 shows the home tab once the library is loaded and starts the favourite
        // scan and the account sync; MainCallback 0 shows a load error.
        library.load(new StateSupplier(this, 5), new MainCallback(this, 0));
        // Until the library is loaded the catalog shows its tabs and a loading line.
        languageFocusPending = savedInstanceState != null && savedInstanceState.getBoolean("languageFocusPending");
        currentTab = languageFocusPending ? TabKind.ACCOUNT : TabKind.HOME;
        showOnly(catalogView);
        buildTabBar(catalogView, 0);
        addSectionTitle(contentList, getString(R.string.main_loading));
        View home = (View) actionViews.get(currentTab.name());
        if (home != null) {
            home.requestFocus();
        }
        updater.start();
        adPlacements.startSplash();
        // The once-a-second app tick (HUD, progress saves, preloads, the sleep timer).
        handler.post(new TaskRunnable(5, this));
        // The saved sign-in is read off the main thread; DispatchRunnable 12 switches to it.
        ioExecutor.execute(new ActivityTaskRunner(this, 9));
        // Network changes post ActivityTaskRunner 10 and 11 (release, hint, sync retry).
        networkCallback = new app.ui.NetworkChangeCallback(0, this);
        connectivity.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("languageFocusPending", languageFocusPending);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The inverse of the teardown's flags (StateSupplier 25): playback may start again.
        autoplayDisabled = false;
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // A result parked while paused is delivered now.
        PendingResult parked = pendingResult;
        if (parked != null) {
            pendingResult = null;
            parked.deliver();
        }
        // The favourites' new-episode scan (6) and, on a library tab, the account's sync (7).
        mainHandler.post(new ActivityTaskRunner(this, 6));
        mainHandler.post(new ActivityTaskRunner(this, 7));
        // The episode ads wait for the foreground before an ad or the next episode goes on.
        new MainCallback(this, 8).invoke(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An episode ad's dialog needs this window; until it is attached the ads wait for it.
        if (episodeAds != null) {
            episodeAds.hostReady = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (episodeAds != null) {
            episodeAds.hostReady = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        resumed = false;
        new MainCallback(this, 8).invoke(true);
        saveWatchProgress(this, 1);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Pauses the player unless it keeps playing in the background.
        new ActivityTaskRunner(this, 3).run();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        focusGeneration++;
        // The teardown: pending work, dialogs, ads, player and preview, media session, progress,
        // library (StateSupplier 25).
        new StateSupplier(this, 25).a();
        releaseOverlay();
        setDiscoverActive(false);
        releaseWebView();
        updater.stop();
        ExoPlayer p = player;
        if (p != null) {
            p.release();
            player = null;
        }
        ResultHandle handle = adapterState;
        if (handle != null) {
            handle.close();
            adapterState = null;
        }
        if (networkCallback != null) {
            connectivity.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (supportListener != null) {
            ((app.ui.ConfigSync) getAppContainer().uploadScheduler.get()).interceptors.remove(supportListener);
        }
        getAppComponent().callbacks.remove(tabsListener);
        adConfig().getListeners().remove(adsListener);
        app.ui.ArtworkLoader artwork = avatarLoader;
        if (artwork != null) {
            // Its workers end once paused; BitmapWorker 0 then shuts its network down off the main thread.
            artwork.paused = true;
            synchronized (artwork.lock) {
                artwork.lock.notifyAll();
            }
            artwork.getExecutor().execute(new app.ui.BitmapWorker(artwork, 0));
            artwork.getExecutor().shutdown();
        }
        if (isFinishing()) {
            // The app is left: the ad-config client shuts down too (ActivityTaskRunner 2).
            new Thread(new ActivityTaskRunner(this, 2)).start();
        }
        mainHandler.removeCallbacksAndMessages(null);
        ioExecutor.shutdownNow();
        prefetchWorker.shutdownNow();
        super.onDestroy();
    }

    // A search handed to the running app (its "query" extra) is run as at the start (ActivityTaskRunner 8).
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mainHandler.post(new ActivityTaskRunner(this, 8));
    }

    // The user's answer to the microphone permission: a waiting voice search starts, or the field takes over.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VoiceSearchHelper voice = (VoiceSearchHelper) pendingTask;
        if (requestCode == REQUEST_CODE && voice.pendingStart) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                voice.resumePending();
            } else {
                voice.pendingStart = false;
                voice.fallback.a();
            }
        }
    }

    // ================================================================= keys

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the player screen the HUD takes the keys first; elsewhere the focused view's own key
        // listener (KeyHandler, DpadKeyListener, MenuKeyListener, ...) runs in super.
        if ("player".equals(currentScreen) && hudView == null && hud != null && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            if (hud.handleKeyEvent(event)) {
                controlsShown = hud.interactive;
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            handleBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** BACK leaves the top layer: a dialog, the HUD, the player, the detail, then the tab. */
    public final void handleBack() {
        if (hudView != null) {
            hudView.dismiss();
            hudView = null;
            return;
        }
        if (tvTools != null && tvTools.isLocked()) {
            tvTools.reset();
            return;
        }
        if ("player".equals(currentScreen)) {
            if (controlsShown || (hud != null && hud.interactive)) {
                hideHud();
                return;
            }
            stopPlayback();
            if (detailPage != null && !directPlayback) {
                showDetailScreen(false, null);
            } else {
                showTab(this, false, true, false, false, null, 29);
            }
            return;
        }
        if ("detail".equals(currentScreen)) {
            Object back = clickHandler;
            clickHandler = null;
            listener = null;
            showTab(this, false, true, false, false, null, 29);
            // The return action puts focus back where the detail was opened from.
            if (back instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) back).invoke();
            }
            return;
        }
        // The For you preview's controls hide first.
        if ("catalog".equals(currentScreen) && bannerSlot.getControls().interactive) {
            bannerSlot.getControls().hideControls();
            return;
        }
        if ("h5".equals(currentScreen) || "error".equals(currentScreen)) {
            showTab(this, false, true, false, false, null, 29);
            return;
        }
        // The Search tab's search is a layer over its boards: BACK goes back to them (ListingActionTask 11).
        if (currentTab == TabKind.SEARCH && discoverView != null && discoverView.state.searchMode) {
            new app.ui.ListingActionTask(discoverView, 11).run();
            discoverView.focusTabs();
            return;
        }
        if (currentPage > 1) {
            new StateSupplier(this, 0).a();
            return;
        }
        if (currentTab != TabKind.HOME) {
            switchTab(this, TabKind.HOME, 0);
            return;
        }
        finish();
    }

    // ================================================================= layout

    private void buildRoot() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(UiTheme.BACKGROUND);

        catalogView = new LinearLayout(this);
        catalogView.setOrientation(LinearLayout.VERTICAL);
        catalogView.setPadding(dpToPx(32), dpToPx(18), dpToPx(32), dpToPx(12));

        rowScroll = new HorizontalScrollView(this);
        rowScroll.setHorizontalScrollBarEnabled(false);
        rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowScroll.addView(rowLayout);
        catalogView.addView(rowScroll);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, dpToPx(10), 0, dpToPx(6));
        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setHint(R.string.main_search_hint);
        searchInput.setTextColor(UiTheme.TEXT_PRIMARY);
        searchInput.setHintTextColor(UiTheme.TEXT_SECONDARY);
        searchInput.setOnEditorActionListener(new SearchActionListener(searchInput, this));
        searchInput.setVisibility(View.GONE);
        header.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        statusView = label("", 15f, UiTheme.TEXT_SECONDARY);
        header.addView(statusView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        countText = label("", 15f, UiTheme.TEXT_SECONDARY);
        header.addView(countText);
        catalogView.addView(header);

        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        contentList = new LinearLayout(this);
        contentList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentList);
        catalogView.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        statusText = label("", 14f, UiTheme.TEXT_SECONDARY);
        statusText.setSingleLine(true);
        catalogView.addView(statusText);
        rootLayout.addView(catalogView, new FrameLayout.LayoutParams(-1, -1));

        detailRoot = new LinearLayout(this);
        detailRoot.setOrientation(LinearLayout.VERTICAL);
        detailRoot.setPadding(dpToPx(40), dpToPx(24), dpToPx(40), dpToPx(24));
        detailRoot.setVisibility(View.GONE);
        rootLayout.addView(detailRoot, new FrameLayout.LayoutParams(-1, -1));

        playerRoot = new FrameLayout(this);
        playerRoot.setBackgroundColor(Color.BLACK);
        playerRoot.setVisibility(View.GONE);
        adSlot = new J0.D_2(this);
        playerRoot.addView(adSlot, new FrameLayout.LayoutParams(-1, -1));
        coverOverlay = new CoverOverlayView(this);
        playerRoot.addView(coverOverlay, new FrameLayout.LayoutParams(-1, -1));
        // A hide that takes focus off the HUD puts it on the player view (MainActionTask 17); the HUD hides by
        // itself only while playing and no dialog, episode picker or comments panel is open (StateSupplier 12).
        hud = new PlaybackControls(this, new MainActionTask(this, 17));
        hud.setBlocked(new StateSupplier(this, 12));
        playerRoot.addView(hud, new FrameLayout.LayoutParams(-1, -1));
        // The HUD's own buttons: the episode picker (MenuAction2 14), quality (15) and speed (16).
        controls = hud.getActions();
        Y1.n_2 episodesButton = new Y1.n_2();
        episodesButton.g = hud.addAction(hud.getActions(), getString(R.string.player_episodes), new app.ui.MenuAction2(this, episodesButton, 14));
        Y1.n_2 qualityButton = new Y1.n_2();
        qualityButton.g = hud.addAction(hud.getActions(), getString(R.string.player_quality), new app.ui.MenuAction2(this, qualityButton, 15));
        Y1.n_2 speedButton = new Y1.n_2();
        speedButton.g = hud.addAction(hud.getActions(), getString(R.string.player_speed), new app.ui.MenuAction2(this, speedButton, 16));
        // The player's more menu (details, favourite, frame, sleep timer, restart): MenuAction2's "more" kind.
        // Tagged "playback-settings", as the preview's more button is: its pickers leave its name.
        Y1.n_2 moreButton = new Y1.n_2();
        moreButton.g = hud.addAction(hud.getActions(), getString(R.string.player_more), new app.ui.MenuAction2(this, moreButton, 17));
        ((TextView) moreButton.g).setTag("playback-settings");
        // The HUD reads and drives the player through these: position, play/pause, step seek
        // (10 s a press, faster while held) and seek to a position.
        hud.setPosition(new MainActionTask(this, 18));
        hud.setToggle(new X1.a_2() {
            @Override
            public Object a() {
                ExoPlayer p = player;
                setPlaying(p == null || !p.isPlaying());
                return kotlin.Unit.INSTANCE;
            }
        });
        hud.setSeek(new X1.p_2() {
            @Override
            public Object d(Object direction, Object repeat) {
                long step = 10000L * (1 + ((Integer) repeat) / 10);
                seekTo2(currentPositionMs() + ((Integer) direction) * step);
                return kotlin.Unit.INSTANCE;
            }
        });
        hud.setSeekTo(new ActionCallback(1, this, MainActivity.class, "seekTo2", "seekTo2(J)V", 0, 0, 5));
        playbackText = label("", 16f, UiTheme.TEXT_PRIMARY);
        playbackText.setPadding(dpToPx(24), dpToPx(16), dpToPx(24), dpToPx(16));
        playerRoot.addView(playbackText, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        rootLayout.addView(playerRoot, new FrameLayout.LayoutParams(-1, -1));

        setContentView(rootLayout);
        // Focus that falls on another tab because the view that had it went (the content below the bar was rebuilt)
        // goes to the current tab, which opens nothing; a tab reached with the remote opens (FocusLinkListener).
        rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener((old, now) -> {
            View tab = (View) actionViews.get(currentTab.name());
            if (old == null && now != null && now.getTag() instanceof TabKind && now != tab && tab != null) {
                tab.requestFocus();
            }
        });
    }

    private TextView label(String text, float sp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    /** A focusable card-like button with the app's focus style. */
    private TextView button(String text) {
        TextView view = label(text, 17f, UiTheme.TEXT_PRIMARY);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10));
        view.setOnFocusChangeListener(new FocusListener(view, this, true, 4));
        applyFocusBackground(view, this, true, false);
        return view;
    }

    private static LinearLayout.LayoutParams margins(MainActivity a, int right, int bottom) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, a.dpToPx(right), a.dpToPx(bottom));
        return lp;
    }

    private void showOnly(View screen) {
        catalogView.setVisibility(screen == catalogView ? View.VISIBLE : View.GONE);
        detailRoot.setVisibility(screen == detailRoot ? View.VISIBLE : View.GONE);
        playerRoot.setVisibility(screen == playerRoot ? View.VISIBLE : View.GONE);
        updateRecommendationPreview();
    }

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Focus style shared by cards and buttons: a filled card, outlined in the accent when focused. */
    public static void applyFocusBackground(View view, MainActivity activity, boolean enabled, boolean hasFocus) {
        // 8: the cards' 10 dp corners, stroke kept.
        view.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, activity,
                hasFocus ? UiTheme.SURFACE_FOCUSED : activity.cardColor,
                hasFocus ? activity.highlightColor : UiTheme.BORDER, 8));
        view.setAlpha(enabled || hasFocus ? 1.0f : 0.4f);
    }

    /** Text style of a focusable title: bold and bright while focused. */
    public static void applyTextStyle(TextView view, MainActivity activity, boolean selected, boolean hasFocus) {
        view.setTextColor(hasFocus || selected ? UiTheme.TEXT_PRIMARY : UiTheme.TEXT_SECONDARY);
        view.setTypeface(Typeface.DEFAULT, hasFocus ? Typeface.BOLD : Typeface.NORMAL);
        if (hasFocus) {
            view.setTextColor(activity.highlightColor);
        }
    }

    public final void addSectionTitle(LinearLayout layout, String title) {
        TextView view = label(title, 20f, UiTheme.TEXT_PRIMARY);
        view.setPadding(0, dpToPx(12), 0, dpToPx(8));
        layout.addView(view);
    }

    // ================================================================= tabs and catalog

    private TabKind[] tabs() {
        if (shownTabs == null) {
            shownTabs = new TabKind[]{TabKind.HOME, TabKind.RECOMMEND, TabKind.SEARCH,
                    TabKind.HISTORY, TabKind.FAVORITES, TabKind.LATER, TabKind.LIKES, TabKind.ACCOUNT};
            // The top-bar section each setting opens; the library opens on its history.
            for (TabKind tab : shownTabs) {
                if (!tabsBySetting.containsKey(tab.settingsKind)) {
                    tabsBySetting.put(tab.settingsKind, tab);
                }
            }
        }
        return shownTabs;
    }

    private String tabTitle(TabKind tab) {
        switch (tab) {
            case RECOMMEND: return getString(R.string.main_tab_recommend);
            case SEARCH: return getString(R.string.tab_search);
            case HISTORY: return getString(R.string.tab_history);
            case FAVORITES: return getString(R.string.tab_favorites);
            case LATER: return getString(R.string.tab_later);
            case LIKES: return getString(R.string.tab_likes);
            case ACCOUNT: return getString(R.string.tab_account);
            default: return getString(R.string.tab_home);
        }
    }

    /** Rebuilds the tab bar: the fixed tabs, then the H5 tabs the config adds. */
    public final void buildTabBar(LinearLayout parent, int index) {
        // The old bar's H5 tabs leave focusableViews with it.
        focusableViews.removeAll(extraViews2);
        rowLayout.removeAllViews();
        actionViews.clear();
        extraViews2.clear();
        for (TabKind tab : tabs()) {
            TextView view = tabButton(tabTitle(tab));
            view.setTag(tab);
            // ActionTask 13: the current tab sends focus down into the list, another tab opens.
            view.setOnClickListener(v -> new app.ui.ActionTask(13, v.getTag(), this).invoke());
            // DOWN leaves the tab bar for the section below, back on the card last focused there.
            view.setOnKeyListener(new app.ui.DpadKeyListener(tab.settingsKind, true, view, this));
            rowLayout.addView(view, margins(this, 10, 0));
            actionViews.put(tab.name(), view);
            extraViews2.add(view);
        }
        List dynamic = getAppComponent().tabs();
        displayedItems = dynamic;
        for (Object item : dynamic) {
            DynamicTab tab = (DynamicTab) item;
            TextView view = tabButton(tabTitle(tab));
            // MainActionTask 7 finds a rebuilt H5 tab in focusableViews by this tag.
            view.setTag(new app.ui.Destination(tab.id));
            view.setOnClickListener(v -> openDynamicTab(tab, true));
            rowLayout.addView(view, margins(this, 10, 0));
            actionViews.put(tab.id, view);
            extraViews2.add(view);
            focusableViews.add(view);
        }
        restyleTabs();
        if (rowScroll.getParent() == null && parent != null) {
            parent.addView(rowScroll, index);
        }
        // A rebuilt bar starts at its left end; a tab that takes focus then scrolls itself into view.
        rowScroll.post(new app.dispatch.DispatchRunnable(17, rowScroll, rowLayout));
    }

    private TextView tabButton(String title) {
        TextView view = label(title, 17f, UiTheme.TEXT_SECONDARY);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10));
        view.setId(View.generateViewId());
        return view;
    }

    /** An H5 tab's title in the interface language; one the server left out falls back to the Chinese title. */
    private static String tabTitle(DynamicTab tab) {
        String language = java.util.Locale.getDefault().toLanguageTag();
        String title = app.series.AppLanguage.ENGLISH.tag.equals(language) ? tab.titleEn
                : app.series.AppLanguage.TRADITIONAL.tag.equals(language) ? tab.titleZhTW : tab.title;
        return title.isEmpty() ? tab.title : title;
    }

    /**
     * Marks the current tab in the tab bar without rebuilding it. Its focus listeners carry the current tab and
     * focusGeneration: focus on a tab styles and scrolls it (ScrollFocusListener2), and on another tab than the one
     * shown opens that tab (FocusLinkListener, or an H5 tab's Destination); a later screen drops such a switch.
     */
    private void restyleTabs() {
        int generation = focusGeneration;
        boolean h5 = "h5".equals(currentScreen);
        for (View view : extraViews2) {
            TextView title = (TextView) view;
            Object tag = view.getTag();
            boolean selected = tag instanceof TabKind ? !h5 && tag == currentTab
                    : h5 && catalogState != null && new app.ui.Destination(catalogState.id).equals(tag);
            View.OnFocusChangeListener focus = new app.ui.ScrollFocusListener2(title, selected, this, rowScroll, generation,
                    tag instanceof TabKind ? null : tag);
            view.setOnFocusChangeListener(tag instanceof TabKind ? new app.ui.FocusLinkListener(focus, (TabKind) tag, this, generation, title) : focus);
            applyTextStyle(title, this, selected, view.hasFocus());
        }
    }

    public static void switchTab(MainActivity a, TabKind tab, int mask) {
        if (a.currentTab != tab) {
            // Each tab keeps its own page list; switching starts at its first page.
            a.cachedEpisodes.put(a.currentTab, a.currentPage == 1 ? a.items : Collections.EMPTY_LIST);
            a.filterMap.put(a.currentTab, a.filter);
            a.forwardMap.put(a.currentTab, a.canGoForward);
            a.currentTab = tab;
            a.currentPage = 1;
            a.lastFocusedTag = "";
            List cached = (List) a.cachedEpisodes.get(tab);
            a.items = cached != null ? cached : Collections.EMPTY_LIST;
            a.filter = (ComicRanking) a.filterMap.get(tab);
            a.canGoForward = Boolean.TRUE.equals(a.forwardMap.get(tab));
        }
        showTab(a, a.items.isEmpty() && !a.isLibraryMode(), true, true, false, null, 24);
    }

    public static void selectTab(MainActivity a, TabKind tab, int mask) {
        switchTab(a, tab, mask);
    }

    /** Kotlin callers: showTab(reload) and showTab(reload, keepFocus). */
    public final void showTab(boolean reload) {
        showTab(this, reload, false, false, false, null, 30);
    }

    public final void showTab(boolean reload, boolean keepFocus) {
        showTab(this, reload, keepFocus, false, false, null, 28);
    }

    public static void showTab$default(MainActivity a, boolean reload, boolean keepFocus, boolean showLoading, boolean focusTabs, Object after, int mask) {
        showTab(a, reload, keepFocus, showLoading, focusTabs, after, mask);
    }

    /**
     * Shows the catalog screen for currentTab. reload fetches the current page again; keepFocus
     * puts focus back on the remembered card; showLoading shows the loading line while the page
     * loads; focusTabs moves focus to the tab bar. Bits of mask mark arguments left at their
     * defaults (false, and no follow-up).
     */
    public static void showTab(MainActivity a, boolean reload, boolean keepFocus, boolean showLoading, boolean focusTabs, Object after, int mask) {
        if ((mask & 1) != 0) reload = false;
        if ((mask & 2) != 0) keepFocus = false;
        if ((mask & 4) != 0) showLoading = false;
        if ((mask & 8) != 0) focusTabs = false;
        if ((mask & 16) != 0) after = null;
        if (a.isDestroyed()) {
            return;
        }
        // A new screen: loads and tab switches from the last one are dropped.
        a.focusGeneration++;
        boolean hadFocus = a.getCurrentFocus() != null && a.catalogView.getVisibility() == View.VISIBLE;
        if (a.currentEntryView != null) {
            a.releaseWebView();
        }
        a.currentScreen = "catalog";
        a.playbackActive = false;
        a.showOnly(a.catalogView);
        boolean tabHadFocus = a.getCurrentFocus() != null && a.actionViews.containsValue(a.getCurrentFocus());
        if (a.rowLayout.getChildCount() == 0 || !a.displayedItems.equals(a.getAppComponent().tabs())) {
            a.buildTabBar(a.catalogView, 0);
        } else {
            a.restyleTabs();
        }
        if (tabHadFocus) {
            focusTabs = true;
        }
        a.refreshLabels();
        a.setDiscoverActive(a.currentTab == TabKind.SEARCH);
        if (a.currentTab == TabKind.ACCOUNT) {
            a.showAccount();
        } else if (a.currentTab == TabKind.SEARCH) {
            a.showDiscover();
        } else if (a.currentTab == TabKind.RECOMMEND) {
            a.showRecommendations();
        } else if (!a.isLibraryMode() && (reload || a.items.isEmpty())) {
            if (showLoading || a.items.isEmpty()) {
                a.contentList.removeAllViews();
                a.addSectionTitle(a.contentList, a.getString(R.string.main_loading));
            }
            a.loadCatalogPage();
        } else {
            if (a.isLibraryMode()) {
                a.items = a.libraryItems();
                a.canGoForward = a.items.size() > a.currentPage * PAGE_SIZE;
            }
            // The header: a remote tab's ranking line as ResultHandler wrote it with the page, none on a library tab.
            String updated = a.filter != null ? a.filter.updatedText : "";
            a.countText.setText(a.isLibraryMode() ? "" : !updated.trim().isEmpty() ? updated : a.getString(R.string.catalog_unavailable));
            Integer scrollY = a.scrollView.getScrollY();
            a.contentList.removeAllViews();
            buildList(a, a.contentList, keepFocus, false, null, 8);
            a.linkFocusVertical();
            // Back on the list, its scroll position and the focused card's row come back once it is laid out.
            if (keepFocus) {
                app.lang.FlagHolder restoring = new app.lang.FlagHolder();
                restoring.value = true;
                a.mainHandler.post(new app.ui.UiTask(a, a.scrollView, scrollY, a.focusableViews, restoring, 1));
            }
        }
        // Something keeps focus on a TV: the current tab when asked for, or when nothing else has it.
        if (focusTabs || (!hadFocus && !keepFocus) || a.getCurrentFocus() == null) {
            View tab = (View) a.actionViews.get(a.currentTab.name());
            if (tab != null) {
                tab.requestFocus();
            }
        }
        if (after instanceof Runnable) {
            ((Runnable) after).run();
        }
    }

    public final boolean isLibraryMode() {
        TabKind tab = currentTab;
        return tab == TabKind.HISTORY || tab == TabKind.FAVORITES || tab == TabKind.LATER || tab == TabKind.LIKES;
    }

    /** The local list a library tab shows, newest first. */
    private List libraryItems() {
        app.series.SeriesLibrary snapshot = library.snapshot();
        switch (currentTab) {
            case FAVORITES: return new ArrayList(snapshot.favorites);
            case LATER: return new ArrayList(snapshot.later);
            case LIKES: return new ArrayList(snapshot.likes);
            default:
                // History holds progress records, newest first (SortComparator 10); the list shows their series.
                ArrayList list = new ArrayList();
                for (BackupProgress record : snapshot.items) {
                    list.add(record.series);
                }
                return list;
        }
    }

    /** Loads currentPage of the current remote tab off the main thread; ResultHandler applies it. */
    private void loadCatalogPage() {
        final TabKind tab = currentTab;
        final int page = currentPage;
        final CacheKey key = library.getContentType();
        final String query = searchQuery;
        final LinearLayout target = contentList;
        final int generation = focusGeneration;
        ioExecutor.execute(() -> {
            Object result;
            try {
                result = new CategoryLoadTask(tab, this, page, key, query).call();
            } catch (Throwable t) {
                result = t;
            }
            final Object outcome = result;
            mainHandler.post(() -> {
                // A page that arrives after the tab or page changed is dropped.
                if (isDestroyed() || generation != focusGeneration || currentTab != tab || currentPage != page) {
                    return;
                }
                if (outcome instanceof Throwable) {
                    new TaskErrorHandler(tab, page, this, target, 0).b(outcome);
                } else {
                    new ResultHandler(tab, page, this, key, target).b(outcome);
                }
            });
        });
    }

    /**
     * Fills layout with the cards of the current page, then the page buttons. keepFocus puts focus
     * back on the card of lastFocusedTag; a detached view that had focus (restoreExtra) gives it to
     * the first page button, and focusedExtra, the tab that had focus, keeps it.
     */
    public static void buildList(MainActivity a, LinearLayout layout, boolean keepFocus, boolean restoreExtra, View focusedExtra, int mask) {
        if ((mask & 1) != 0) keepFocus = false;
        if ((mask & 2) != 0) restoreExtra = false;
        if ((mask & 4) != 0) focusedExtra = null;
        a.focusableViews.clear();
        a.pageButtons.clear();
        a.cardViews.clear();
        a.detachedViews.clear();
        List all = a.items;
        List page = all;
        // Library tabs page locally; remote tabs already hold one page.
        if (a.isLibraryMode()) {
            int from = Math.min((a.currentPage - 1) * PAGE_SIZE, all.size());
            page = all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
        }
        if (page.isEmpty()) {
            a.addSectionTitle(layout, a.getString(R.string.no_more_results));
        }
        LinearLayout row = null;
        View toFocus = null;
        // Set while the list puts focus back itself, when its rows are not laid out yet to scroll to.
        Y1.k_2 restoring = new Y1.k_2();
        for (int i = 0; i < page.size(); i++) {
            SeriesInfo info = (SeriesInfo) page.get(i);
            if (i % 5 == 0) {
                row = new LinearLayout(a);
                row.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(row);
            }
            LinearLayout card = new LinearLayout(a);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setFocusable(true);
            card.setClickable(true);
            card.setTag(info);
            card.setId(View.generateViewId());
            card.setPadding(a.dpToPx(10), a.dpToPx(10), a.dpToPx(10), a.dpToPx(10));
            ImageView cover = new ImageView(a);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(cover, new LinearLayout.LayoutParams(a.dpToPx(150), a.dpToPx(200)));
            a.bindArtwork(cover, info.cover);
            TextView title = a.label(info.title, 15f, UiTheme.TEXT_PRIMARY);
            title.setMaxLines(2);
            title.setMaxWidth(a.dpToPx(150));
            card.addView(title);
            card.setBackground(UiTheme.INSTANCE.getCardDrawable(a, false));
            // Focus: the card's background, lastFocusedTag, DOWN from the tabs, its artwork and row in view
            // (FocusHighlightListener2), and "title · subtitle" in the status line (FocusDispatcher).
            card.setOnFocusChangeListener(new app.ui.FocusDispatcher(new app.ui.FocusHighlightListener2(card, a, info, cover, restoring, a.scrollView, row), a, info, 1));
            card.setOnClickListener(new ClickHandler2(2, a, info));
            card.setOnKeyListener(new MenuKeyListener(a, info, card));
            row.addView(card, margins(a, 14, 14));
            a.focusableViews.add(card);
            a.cardViews.put(info.id, card);
            if (keepFocus && info.id.equals(a.lastFocusedTag)) {
                toFocus = card;
            }
        }
        LinearLayout pager = new LinearLayout(a);
        pager.setOrientation(LinearLayout.HORIZONTAL);
        if (a.currentPage > 1) {
            TextView prev = a.button(a.getString(R.string.previous_label));
            prev.setOnClickListener(v -> new StateSupplier(a, 0).a());
            pager.addView(prev, margins(a, 14, 0));
            a.pageButtons.add(prev);
            a.detachedViews.put("previous", prev);
        }
        if (a.canGoForward) {
            TextView next = a.button(a.getString(R.string.next_label));
            next.setOnClickListener(v -> new StateSupplier(a, 1).a());
            pager.addView(next, margins(a, 14, 0));
            a.pageButtons.add(next);
            a.detachedViews.put("next", next);
        }
        // More (MenuAction2 13): the item menu of the last focused card, else of the first.
        if (!page.isEmpty()) {
            Y1.n_2 more = new Y1.n_2();
            more.g = a.button(a.getString(R.string.menu_more));
            ((View) more.g).setOnClickListener(v -> new app.ui.MenuAction2(a, more, 13).a());
            pager.addView((View) more.g, margins(a, 14, 0));
            a.pageButtons.add((View) more.g);
        }
        if (pager.getChildCount() > 0) {
            layout.addView(pager);
        }
        if (restoreExtra && !a.pageButtons.isEmpty()) {
            toFocus = a.pageButtons.get(0);
        }
        if (focusedExtra != null && focusedExtra.isAttachedToWindow()) {
            toFocus = focusedExtra;
        }
        // The card that had focus was removed with the old list; its place goes to the first card.
        if (toFocus == null && (keepFocus || a.getCurrentFocus() == null) && !a.focusableViews.isEmpty()) {
            toFocus = a.focusableViews.get(0);
        }
        if (toFocus != null) {
            restoring.g = true;
            toFocus.requestFocus();
            restoring.g = false;
        }
    }

    /** Links the tab bar, the card rows and the page buttons so UP/DOWN walk between them. */
    public final void linkFocusVertical() {
        View tab = (View) actionViews.get(currentTab.name());
        View first = focusableViews.isEmpty() ? (pageButtons.isEmpty() ? null : pageButtons.get(0)) : focusableViews.get(0);
        // DOWN from any tab enters the list; UP from the first row returns to the current tab.
        if (tab != null && first != null) {
            for (Object v : actionViews.values()) {
                ((View) v).setNextFocusDownId(first.getId());
            }
            for (int i = 0; i < Math.min(5, focusableViews.size()); i++) {
                focusableViews.get(i).setNextFocusUpId(tab.getId());
            }
        }
        // UP from the page buttons goes to the last card.
        if (!pageButtons.isEmpty() && !focusableViews.isEmpty()) {
            View last = focusableViews.get(focusableViews.size() - 1);
            for (View v : pageButtons) {
                if (v.getId() == View.NO_ID) {
                    v.setId(View.generateViewId());
                }
                v.setNextFocusUpId(last.getId());
            }
        }
    }

    /** Links two rows of buttons both ways, the i-th of one with the nearest of the other. */
    public static void linkFocusNeighbors(LinearLayout firstRow, LinearLayout secondRow, MainActivity activity) {
        int a = firstRow.getChildCount();
        int b = secondRow.getChildCount();
        if (a == 0 || b == 0) {
            return;
        }
        for (int i = 0; i < a; i++) {
            View top = firstRow.getChildAt(i);
            View bottom = secondRow.getChildAt(Math.min(i, b - 1));
            if (bottom.getId() == View.NO_ID) bottom.setId(View.generateViewId());
            top.setNextFocusDownId(bottom.getId());
        }
        for (int i = 0; i < b; i++) {
            View bottom = secondRow.getChildAt(i);
            View top = firstRow.getChildAt(Math.min(i, a - 1));
            if (top.getId() == View.NO_ID) top.setId(View.generateViewId());
            bottom.setNextFocusUpId(top.getId());
        }
    }

    /**
     * Focus back into a section: a tab goes to its tab button; otherwise the card last focused
     * (when focused is set), the first card, or the first focusable view of the content.
     */
    public static void restoreFocus$default(Object section, boolean focused, MainActivity activity) {
        // Below the search tab is its panel's row of tabs, not the cards of the list shown before it.
        if (section == SettingsKind.SEARCH && activity.discoverView != null && activity.discoverView.getParent() != null) {
            activity.discoverView.focusTabs();
            return;
        }
        View target = null;
        if (section instanceof TabKind) {
            target = (View) activity.actionViews.get(((TabKind) section).name());
        }
        if (target == null && focused) {
            target = (View) activity.cardViews.get(activity.lastFocusedTag);
        }
        if (target == null && !activity.focusableViews.isEmpty()) {
            target = activity.focusableViews.get(0);
        }
        if (target != null) {
            target.requestFocus();
        } else {
            activity.contentList.requestFocus(View.FOCUS_DOWN);
        }
    }

    public final void refreshLabels() {
        String status;
        if (loadError != null) {
            status = getString(R.string.main_parsing_error);
        } else if (account != null) {
            status = getString(R.string.main_status_logged_in);
        } else {
            status = "";
        }
        statusView.setText(status);
    }

    /** Redraws one card after its marks changed; a card no longer in its library tab goes. */
    public final void refreshCard(String seriesId, boolean keepFocus) {
        if (!"catalog".equals(currentScreen)) {
            return;
        }
        if (isLibraryMode()) {
            lastFocusedTag = keepFocus ? seriesId : lastFocusedTag;
            showTab(this, false, keepFocus, false, false, null, 28);
        } else {
            View card = (View) cardViews.get(seriesId);
            if (card != null) {
                card.invalidate();
            }
        }
    }

    public final void refreshItem(String seriesId, boolean keepFocus) {
        refreshCard(seriesId, keepFocus);
    }

    public final void refreshContent() {
        // The Search tab's panel refreshes itself (ListingActionTask 3): the search again, or its board from page 1.
        if (currentTab == TabKind.SEARCH && discoverView != null && "catalog".equals(currentScreen)) {
            new app.ui.ListingActionTask(discoverView, 3).run();
            return;
        }
        items = Collections.EMPTY_LIST;
        currentPage = 1;
        if (libraryReady && "catalog".equals(currentScreen)) {
            showTab(this, !isLibraryMode(), true, true, false, null, 16);
        }
    }

    public final void refreshCatalog(boolean reload) {
        if (libraryReady && "catalog".equals(currentScreen)) {
            showTab(this, reload, true, false, false, null, 28);
        }
    }

    public final void reloadLibrary(boolean reload) {
        if (isLibraryMode() && "catalog".equals(currentScreen)) {
            items = libraryItems();
            showTab(this, false, true, false, false, null, 28);
        } else if (reload) {
            refreshCatalog(true);
        }
    }

    /** The detail's episode page changed (pageIndex is already set): redraw it. */
    public final void changePage(boolean focusPlay, Direction direction) {
        showDetailScreen(focusPlay, direction);
    }

    /** The sleep timer ran out: playback pauses and says so. */
    public final void runScheduledRefresh() {
        // The sleep timer has fired: it is off again, so playback can be resumed.
        adRefresher.stop();
        if ("player".equals(currentScreen)) {
            setPlaying(false);
            showEndedOverlay();
        } else {
            stopPlayback();
            // The For you preview pauses as its play button does (ActionTask 15).
            if (recommendationPreview.flags.enabled) {
                new app.ui.ActionTask(15, recommendationPreview, bannerSlot).invoke();
            }
        }
    }

    public final void releaseResources() {
        cachedEpisodes.clear();
        filterMap.clear();
        detachedViews.clear();
    }

    public final void releaseResources2() {
        detachedViews.clear();
    }

    /** Keeps the H5 page's state for its tab and releases the page. */
    public final void releaseWebView() {
        app.ui.PreviewView entry = currentEntryView;
        if (entry != null) {
            Bundle state = new Bundle();
            entry.webView.saveState(state);
            if (catalogState != null) {
                cacheMap.put(catalogState.id, state);
            }
            entry.released = true;
            entry.webView.destroy();
            currentEntryView = null;
        }
        catalogState = null;
    }

    /** The line under a series' title: its badge and tags. */
    public final String buildEpisodeSubtitle(SeriesInfo series) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{series.badge, series.tags}) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? " · " : "").append(part);
            }
        }
        return sb.toString();
    }

    public final void bindArtwork(ImageView view, String url) {
        loadImage(view, url);
    }

    public final void loadImage(ImageView view, String url) {
        view.setBackgroundColor(UiTheme.SURFACE);
        if (avatarLoader == null) {
            avatarLoader = new app.ui.ArtworkLoader(this);
        }
        avatarLoader.load(view, url != null ? url : "");
    }

    public final ApiClient2 getDataProvider() {
        return dataProvider;
    }

    public final ApiClient2 apiClient() {
        return dataProvider;
    }

    public final ApiClient2 getRepository() {
        return dataProvider;
    }

    public final LordavioApplication getAppContainer() {
        return (LordavioApplication) getApplication();
    }

    public final app.ui.DelayedJob getAppComponent() {
        return (app.ui.DelayedJob) getAppContainer().reportScheduler.get();
    }

    public final AccountStore getAppComponent2() {
        return adPreferences;
    }

    /** The app's ad config loader; its config is fresh once loaded and not expired. */
    public final app.ui.AdConfigLoader adConfig() {
        return getAppContainer().getPinger();
    }

    public final SharedPreferences getRecommendationMemory() {
        return getSharedPreferences("recommendation-memory", MODE_PRIVATE);
    }

    public final RecentList getRecentList() {
        return recentList;
    }

    public final SearchMode getSearchMode() {
        return discoverView != null ? SearchMode.DISCOVERY_SEARCH : SearchMode.LEGACY_SEARCH;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = connectivity;
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Preloading needs a working network (the tick checks the metered case itself). */
    public final boolean canPreload() {
        return isNetworkAvailable();
    }

    public static String getStateLabel(AdStatus status) {
        switch (status) {
            case ENABLED: return app.ui.LocalizedStrings.getFormattedString(R.string.main_ad_mode_enabled);
            case TODAY_OFF: return app.ui.LocalizedStrings.getFormattedString(R.string.main_ad_mode_today_off);
            default: return app.ui.LocalizedStrings.getFormattedString(R.string.main_ad_mode_off);
        }
    }

    // ================================================================= search

    public static void submitSearch(EditText box, MainActivity activity) {
        String query = box.getText().toString().trim();
        activity.searchQuery = query;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(box.getWindowToken(), 0);
        }
        // The search tab's panel runs the search; a panel made just now takes the query itself.
        boolean panelExisted = activity.discoverView != null;
        activity.currentTab = TabKind.SEARCH;
        activity.lastFocusedTag = "";
        showTab(activity, false, false, false, false, null, 31);
        if (panelExisted && !query.isEmpty()) {
            activity.discoverView.submitSearch(query);
        }
    }

    /** Runs a recent search again (OptionSelectedHandler 2): the field takes its query and is submitted; the panel searches every type. */
    public final void submitSearch(String query, app.series.CacheKey type) {
        searchInput.setText(query);
        submitSearch(searchInput, this);
    }

    /** Opens the search tab with its field focused (after an expired search, for one). */
    public static void showDialog$default(MainActivity a, boolean focusInput, boolean voice, boolean clear, boolean keepQuery, Object after, int mask) {
        if ((mask & 1) != 0) focusInput = false;
        if ((mask & 2) != 0) voice = false;
        if ((mask & 4) != 0) clear = false;
        if ((mask & 8) != 0) keepQuery = false;
        a.currentTab = TabKind.SEARCH;
        if (clear) {
            a.searchQuery = "";
        }
        showTab(a, false, false, false, false, null, 31);
        SearchPanel panel = a.discoverView;
        if (focusInput && panel != null) {
            // Search mode shows the panel's field and puts focus on it.
            panel.enterSearchMode();
        }
        if (voice) {
            a.startVoiceSearch(SearchMode.DISCOVERY_SEARCH);
        }
    }

    /**
     * A voice search's result (syncResult: the flag and the spoken texts, best first) is searched once the
     * library is ready; a cancelled or empty one searches nothing.
     */
    public final void applyPendingSearch() {
        List spoken = (List) syncResult.i;
        if (!libraryReady || syncResult.h == null) {
            return;
        }
        syncResult.h = null;
        syncResult.i = null;
        if (spoken == null || spoken.isEmpty()) {
            return;
        }
        if (getSearchMode() == SearchMode.DISCOVERY_SEARCH) {
            discoverView.submitSearch((String) spoken.get(0));
        } else {
            searchInput.setText((String) spoken.get(0));
            submitSearch(searchInput, this);
        }
    }

    /** The listening dialog and the recogniser (VoiceSearchHelper); without the microphone permission it is asked for first. */
    public final void startVoiceSearch(Object origin) {
        VoiceSearchHelper voice = (VoiceSearchHelper) pendingTask;
        voice.start();
        if (voice.pendingStart) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        }
    }

    // ================================================================= detail

    public static void openSeries$default(MainActivity a, SeriesInfo series, boolean resume, boolean autoPlay, int mask) {
        if ((mask & 2) != 0) resume = false;
        if ((mask & 4) != 0) autoPlay = false;
        a.directPlayback = false;
        a.showDetail(series, a.currentTab == TabKind.SEARCH, resume || autoPlay, false);
    }

    public static void navigateTo(MainActivity a, SeriesInfo series, boolean resume, boolean autoPlay, int mask) {
        openSeries$default(a, series, resume, autoPlay, mask);
    }

    /** Enters a navigation target: a tab, an H5 tab or a series. */
    public static void enter(Object target, boolean focus, MainActivity activity) {
        if (target instanceof TabKind) {
            switchTab(activity, (TabKind) target, 0);
        } else if (target instanceof DynamicTab) {
            activity.openDynamicTab((DynamicTab) target, focus);
        } else if (target instanceof SeriesInfo) {
            openSeries$default(activity, (SeriesInfo) target, false, false, 6);
        }
    }

    /**
     * Opens the detail screen of a series and loads its episodes off the main thread; SeriesLoadCallback applies
     * them. play starts the remembered episode as soon as the detail arrives.
     */
    public final void showDetail(SeriesInfo series, boolean inSearch, boolean play, boolean featured) {
        final int generation = ++focusGeneration;
        currentScreen = "detail";
        showOnly(detailRoot);
        detailRoot.removeAllViews();
        addSectionTitle(detailRoot, series.title);
        TextView loading = label(getString(R.string.main_loading), 16f, UiTheme.TEXT_SECONDARY);
        detailRoot.addView(loading);
        CoverOverlayView content = new CoverOverlayView(this);
        detailView = content;
        ViewErrorHandler onError = new ViewErrorHandler(content, detailRoot, this, series, inSearch, featured);
        listener = onError;
        ioExecutor.execute(() -> {
            Object result;
            try {
                result = dataProvider.fetchSeriesDetail(series.id);
            } catch (Throwable t) {
                result = t;
            }
            final Object outcome = result;
            mainHandler.post(() -> {
                if (isDestroyed() || generation != focusGeneration || listener != onError) {
                    return;
                }
                listener = null;
                if (outcome instanceof Throwable) {
                    onError.b(outcome);
                    return;
                }
                new app.ui.SeriesLoadCallback(this, series, play, play).b(outcome);
            });
        });
    }

    private void bindDetail(SeriesDetail detail) {
        detailPage = detail;
        library.recordEpisodeCount(detail.series.id, detail.episodes.size(), System.currentTimeMillis(), true);
    }

    /**
     * An error in place of content, with a retry button that runs retry. The cards it replaces are gone: the retry
     * button is the content's one focusable, which DOWN and CENTER on the tab bar lead to.
     */
    public final void showErrorState(LinearLayout container, Throwable problem, kotlin.jvm.functions.Function0 retry) {
        container.removeAllViews();
        addSectionTitle(container, getString(R.string.main_load_failed));
        String message = problem != null && problem.getMessage() != null ? app.ui.LocalizedStrings.resolve(problem.getMessage()) : String.valueOf(problem);
        container.addView(label(message, 15f, UiTheme.TEXT_SECONDARY));
        TextView again = button(getString(R.string.retry));
        again.setId(View.generateViewId());
        again.setOnClickListener(v -> retry.invoke());
        container.addView(again, margins(this, 0, 0));
        focusableViews.clear();
        cardViews.clear();
        pageButtons.clear();
        focusableViews.add(again);
        linkFocusVertical();
        again.requestFocus();
    }

    public final void showErrorScreen(Throwable problem) {
        loadError = problem;
        if (problem == null) {
            refreshLabels();
            return;
        }
        currentScreen = "catalog";
        showOnly(catalogView);
        // Retry loads the library again (MainActionTask 16).
        showErrorState(contentList, problem, new MainActionTask(this, 16));
        refreshLabels();
    }

    /**
     * Shows the loaded detail: its title, description, play button and the episode page of
     * pageIndex. direction says which edge the page was entered from: PREVIOUS puts focus on the
     * page's last episode, NEXT on its first.
     */
    public final void showDetailScreen(boolean focusPlay, Direction direction) {
        SeriesDetail detail = detailPage;
        if (detail == null) {
            return;
        }
        currentScreen = "detail";
        showOnly(detailRoot);
        detailRoot.removeAllViews();
        SeriesInfo info = detail.series;
        addSectionTitle(detailRoot, info.title);
        TextView meta = label(buildEpisodeSubtitle(info), 15f, UiTheme.TEXT_SECONDARY);
        detailRoot.addView(meta);
        if (info.description != null) {
            TextView description = label(info.description, 15f, UiTheme.TEXT_SECONDARY);
            description.setMaxLines(4);
            description.setPadding(0, dpToPx(8), 0, dpToPx(12));
            detailRoot.addView(description);
        }
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        // The chosen episode (and each of the list below), resumed where it was left unless it was finished
        // (TrackSelectAction); with a history, the series from its first episode too (MainActivityRefreshAction).
        BackupProgress progress = library.findProgress(info.id);
        TextView play = button(getString(R.string.episode_picker_item, currentIndex + 1));
        play.setId(View.generateViewId());
        play.setOnClickListener(v -> new app.ui.TrackSelectAction(this, currentIndex, progress, detail).invoke());
        actions.addView(play, margins(this, 14, 14));
        if (progress != null) {
            TextView restart = button(getString(R.string.restart_from_start));
            restart.setOnClickListener(v -> new app.ui.MainActivityRefreshAction(this, true, progress, currentIndex, detail, 0L).call());
            actions.addView(restart, margins(this, 14, 14));
        }
        boolean favorite = library.isFavorite(info.id);
        TextView favoriteButton = button(getString(favorite ? R.string.favorite_remove : R.string.favorite_add));
        favoriteButton.setOnClickListener(v -> {
            toggleFavorite(info);
            showDetailScreen(false, null);
        });
        actions.addView(favoriteButton, margins(this, 14, 14));
        // More: favourite, watch later, not interested (BackgroundTask2 1); the jump to an episode by number
        // (ReaderTask 9).
        Y1.n_2 more = new Y1.n_2();
        more.g = durationText = button(getString(R.string.menu_more));
        durationText.setOnClickListener(v -> new app.ui.BackgroundTask2(this, detail, more, info.title).a());
        actions.addView(durationText, margins(this, 14, 14));
        app.lang.ValueHolder jump = new app.lang.ValueHolder();
        jump.value = button(getString(R.string.episode_picker_jump));
        ((View) jump.value).setOnClickListener(v -> new app.ui.ReaderTask(this, detail, jump, 9).call());
        actions.addView((View) jump.value, margins(this, 14, 14));
        detailRoot.addView(actions);

        int count = detail.episodes.size();
        int pages = Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
        pageIndex = Math.max(0, Math.min(pageIndex, pages - 1));
        LinearLayout grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        TextView current = null;
        int from = pageIndex * PAGE_SIZE;
        for (int i = from; i < Math.min(count, from + PAGE_SIZE); i++) {
            if ((i - from) % 10 == 0) {
                row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row);
            }
            final int index = i;
            TextView episode = button(String.valueOf(i + 1));
            episode.setId(View.generateViewId());
            episode.setMinWidth(dpToPx(56));
            episode.setGravity(Gravity.CENTER);
            episode.setOnClickListener(v -> new app.ui.TrackSelectAction(this, index, progress, detail).invoke());
            if (i == currentIndex) {
                current = episode;
                episode.setTextColor(highlightColor);
            }
            row.addView(episode, margins(this, 8, 8));
        }
        detailRoot.addView(grid);
        if (pages > 1) {
            detailRoot.addView(label(getString(R.string.episode_picker_page, from + 1, Math.min(count, from + PAGE_SIZE), count), 14f, UiTheme.TEXT_SECONDARY));
            // LEFT on the first column and RIGHT on the last page through the episode list.
            for (int r = 0; r < grid.getChildCount(); r++) {
                LinearLayout line = (LinearLayout) grid.getChildAt(r);
                // One listener on both ends of the row, as a row of one episode is both.
                View.OnKeyListener edges = (v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && v == line.getChildAt(0) && pageIndex > 0) {
                        new MainActionTask(this, 1).invoke();
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && v == line.getChildAt(line.getChildCount() - 1) && pageIndex < pages - 1) {
                        new app.ui.ActionTask2(pages - 1, 1, this).invoke();
                        return true;
                    }
                    return false;
                };
                line.getChildAt(0).setOnKeyListener(edges);
                line.getChildAt(line.getChildCount() - 1).setOnKeyListener(edges);
            }
        }
        if (grid.getChildCount() > 0) {
            linkFocusNeighbors(actions, (LinearLayout) grid.getChildAt(0), this);
        }
        LinearLayout firstLine = grid.getChildCount() > 0 ? (LinearLayout) grid.getChildAt(0) : null;
        LinearLayout lastLine = grid.getChildCount() > 0 ? (LinearLayout) grid.getChildAt(grid.getChildCount() - 1) : null;
        if (focusPlay) {
            play.requestFocus();
        } else if (direction == Direction.PREVIOUS && lastLine != null) {
            lastLine.getChildAt(lastLine.getChildCount() - 1).requestFocus();
        } else if (direction == Direction.NEXT && firstLine != null) {
            firstLine.getChildAt(0).requestFocus();
        } else if (current != null) {
            current.requestFocus();
        } else if (grid.getChildCount() > 0) {
            ((LinearLayout) grid.getChildAt(0)).getChildAt(0).requestFocus();
        } else {
            play.requestFocus();
        }
    }

    public final void applySeriesDetail(boolean enabled) {
        SeriesDetail detail = seriesDetail;
        if (detail == null) {
            return;
        }
        bindDetail(detail);
        if (enabled && "player".equals(currentScreen)) {
            refreshPlayerHud();
        } else if (enabled) {
            autoPlayRecommendation(false);
        }
    }

    public final void toggleFavorite(SeriesInfo series) {
        // In the player (its More menu) the HUD's own favourite button does it, so that its ☆ state and count follow.
        PlayerOverlayController overlay = mediaController;
        if (overlay != null && overlay.series.id.equals(series.id)) {
            overlay.toggleInteraction(true);
            return;
        }
        boolean favorite = library.isFavorite(series.id);
        library.setMark(app.series.ActionType.FAVORITE, series, !favorite, "");
        Toast.makeText(this, favorite ? R.string.toast_unfavorited : R.string.toast_favorited, Toast.LENGTH_SHORT).show();
        if (!favorite) {
            LibraryScanner.startScan(favoriteMonitor);
        }
    }

    // ================================================================= menus

    /** The card menu labels; MenuSelectionHandler maps the picked index back to its action. */
    public static ArrayList buildMenuItems(MainActivity a, SeriesInfo series) {
        ArrayList labels = new ArrayList();
        labels.add(a.getString(R.string.main_menu_continue));
        labels.add(a.getString(a.library.isFavorite(series.id) ? R.string.favorite_remove : R.string.favorite_add));
        labels.add(a.getString(a.library.snapshot().laterIds.contains(series.id) ? R.string.main_menu_unlater : R.string.main_menu_later));
        labels.add(a.getString(R.string.main_menu_details));
        if (a.currentTab == TabKind.HISTORY) {
            labels.add(a.getString(R.string.menu_remove_history_only));
        }
        boolean liked = false;
        for (SeriesInfo like : a.library.snapshot().likes) {
            liked |= like.id.equals(series.id);
        }
        labels.add(a.getString(liked ? R.string.main_menu_remove_like : R.string.main_menu_like));
        return labels;
    }

    public static List quickActionsLabels(MainActivity a, SeriesInfo series) {
        return buildMenuItems(a, series);
    }

    public final void showItemMenu(SeriesInfo series, View anchor, int selected) {
        lastFocusedTag = series.id;
        ClientSettings.showMenu(tvTools, series.title, buildMenuItems(this, series), anchor, new app.ui.MenuSelectionHandler(this, series, anchor, 1));
    }

    /**
     * The player's more menu: details, favourite, frame, sleep timer and restart; the preview's adds its
     * "more" and "back to recommendations" rows. Its labels show their state (ReaderTask 7); onChoice gets the
     * picked OverlayAction.
     */
    public final void showMoreMenu(SeriesInfo series, TextView anchor, boolean fromPreview, boolean retryPending, OverlayAction selected, kotlin.jvm.functions.Function1 onChoice) {
        List<OverlayAction> actions = java.util.Arrays.asList(OverlayAction.values());
        if (!fromPreview) {
            actions = actions.subList(0, OverlayAction.RECOMMENDATIONS.ordinal());
        }
        List<OverlayAction> shown = actions;
        List labels = (List) new app.ui.ReaderTask(shown, this, series, 7).call();
        ClientSettings.showMenu(tvTools, series.title, labels, anchor, fn(index -> onChoice.invoke(shown.get((Integer) index))));
    }

    public final void showSeriesPopup(SeriesInfo series, View anchor, int selected) {
        showItemMenu(series, anchor, selected);
    }

    /** The preview's more menu from its more button (MenuActionHandler 0); retry while the preview failed. */
    public final void showPreviewMenu(OverlayAction action) {
        RecommendationVideo video = accountLookup.current();
        if (video == null) {
            return;
        }
        showMoreMenu(video.series, bannerSlot.getMoreAnchor(), true, recommendationPreview.failed, action, new app.ui.MenuActionHandler(this, bannerSlot, video, 0));
    }

    // An X1.l_2 from a lambda (the interface names its call several ways, so it has no single
    // abstract method).
    private static X1.l_2 fn(java.util.function.Function<Object, Object> f) {
        return new X1.l_2() {
            @Override
            public Object b(Object value) {
                return f.apply(value);
            }
        };
    }

    private void showPicker(int title, List labels, int selected, TextView anchor, X1.l_2 onPick) {
        tvTools.A(getString(title), labels, selected, anchor, onPick);
    }

    /**
     * Playback speed, one of PlaybackSpeed.speeds, stored in the library (PlaybackOptionHandler 1);
     * from the player it also reaches the playing episode.
     */
    public final void showSpeedPicker(TextView anchor, boolean fromPlayer) {
        List speeds = app.series.PlaybackSpeed.speeds;
        ArrayList labels = new ArrayList();
        for (Object speed : speeds) {
            labels.add(app.series.PlaybackSpeed.formatSpeed((Float) speed));
        }
        showPicker(R.string.selectSpeed, labels, speeds.indexOf(library.getPlaybackSpeed()), anchor, new app.ui.PlaybackOptionHandler(this, speeds, fromPlayer, anchor));
    }

    /**
     * Stream quality, a height of VideoQualities.RESOLUTIONS stored in the library (the stream
     * resolver takes the best not above it; PlaybackOptionHandler 0); from the player a change
     * restarts the episode at the current position.
     */
    public final void showResolutionPicker(TextView anchor, boolean fromPlayer) {
        List resolutions = app.series.VideoQualities.RESOLUTIONS;
        ArrayList labels = new ArrayList();
        for (Object height : resolutions) {
            labels.add(height + "P");
        }
        showPicker(R.string.videoQualitySettings, labels, resolutions.indexOf(library.getPreferredResolution()), anchor, new app.ui.PlaybackOptionHandler(resolutions, this, anchor, fromPlayer));
    }

    /** The recommendation preference; MultiActionHandler 7 stores a new one and reloads the queue. */
    public final void showCategoryPicker(TextView anchor) {
        ArrayList labels = new ArrayList();
        for (Object pref : RecommendationPref.VALUES) {
            labels.add(pref == RecommendationPref.ALL ? getString(R.string.recommend_all) : app.ui.LocalizedStrings.resolveText(0, ((RecommendationPref) pref).title));
        }
        tvTools.A(getString(R.string.recommend_preference), labels, RecommendationPref.VALUES.indexOf(library.getRecommendationPref()), anchor, new app.ui.MultiActionHandler(7, this, anchor));
    }

    /** The frame mode (how the video fills the screen), stored and applied by PlaybackSettingsAction 1. */
    public final void showSortMenu(TextView anchor, boolean fromPlayer) {
        ArrayList labels = new ArrayList();
        for (Object mode : app.series.FrameMode.modes) {
            labels.add(app.ui.LocalizedStrings.resolve(((app.series.FrameMode) mode).label));
        }
        tvTools.A(getString(R.string.main_overlay_frame), labels, app.series.FrameMode.modes.indexOf(library.snapshot().settings.frame), anchor,
                new app.ui.PlaybackSettingsAction(1, this, anchor, fromPlayer));
    }

    /** The sleep timer, in the order MultiActionHandler 6 reads: off, 15/30/60/90 minutes, 1/3/5 episodes. */
    public final void showSettingsMenu(TextView anchor) {
        ArrayList labels = new ArrayList();
        labels.add(getString(R.string.toggle_off));
        for (int minutes : new int[]{15, 30, 60, 90}) {
            labels.add(getString(R.string.label_timer_minutes_plain, String.valueOf(minutes)));
        }
        for (int episodes : new int[]{1, 3, 5}) {
            labels.add(getString(R.string.label_timer_episodes, String.valueOf(episodes)));
        }
        ClientSettings.showMenu(tvTools, getString(R.string.sleep_timer_label, app.ui.LocalizedStrings.resolve(adRefresher.label())), labels,
                anchor, new app.ui.MultiActionHandler(6, this, anchor));
    }

    /** The preview starts again from its defaults: playing, not failed. */
    public static void applyDefaultOptions(MainActivity a, int mask) {
        a.recommendationPreview.flags.enabled = true;
        a.recommendationPreview.failed = false;
    }

    // ================================================================= account and H5 tabs

    /** The account tab: the sign-in or account panel (DetailHost) for the current session. */
    private void showAccount() {
        // A row of the kept panels that had focus gets it back once they are shown again.
        View focused = contentList.findFocus();
        contentList.removeAllViews();
        // The panel is built for one session and its library; a sign-in or sign-out builds it again.
        if (accountView == null || accountView.getItem() != account || accountView.getLibrary() != library) {
            View tab = (View) actionViews.get(TabKind.ACCOUNT.name());
            if (avatarLoader == null) {
                avatarLoader = new app.ui.ArtworkLoader(this);
            }
            accountView = new DetailHost(this, tab != null ? tab : rowScroll, account, library, accountSync, tvTools,
                    coverLoader, avatarLoader,
                    // A signed-in or signed-out session (null) is stored, then switched to (ActionCallback 6).
                    new ActionCallback(1, this, MainActivity.class, "saveSession", "saveSession(Lapp/series/AccountSession;)V", 0, 0, 6),
                    new MainActionTask(this, 3));
        } else {
            // A kept panel shows the library and sync state as they are now (a sync ends here through refreshCatalog).
            accountView.refreshStats();
        }
        if (accountView.getParent() != null) {
            ((ViewGroup) accountView.getParent()).removeView(accountView);
        }
        contentList.addView(accountView, new LinearLayout.LayoutParams(-1, -2));
        // The LAN backup transfer (MenuAction2 9) opens from under the account panel.
        Y1.n_2 backup = new Y1.n_2();
        backup.g = button(getString(R.string.transfer_title));
        ((View) backup.g).setOnClickListener(v -> new app.ui.MenuAction2(this, backup, 9).a());
        ((View) backup.g).setId(View.generateViewId());
        contentList.addView((View) backup.g, margins(this, 0, 0));
        // The danmaku settings (ReaderTask 6); the row shows the danmaku mode (ActionTask 8).
        com.google.ads.interactivemedia.v3.internal.S4 danmakuSettings = new com.google.ads.interactivemedia.v3.internal.S4(this);
        app.lang.ValueHolder danmaku = new app.lang.ValueHolder();
        danmaku.value = button(getString(R.string.playback_danmaku_status, com.google.ads.interactivemedia.v3.internal.S4.w(danmakuSettings.r())));
        ((View) danmaku.value).setOnClickListener(v -> new app.ui.ReaderTask(danmakuSettings, this, danmaku, 6).call());
        contentList.addView((View) danmaku.value, margins(this, 0, 0));
        // The updater's rows (check now, beta builds, automatic updates) and its status line.
        contentList.addView(updateSettings(), margins(this, 0, 10));
        updater.refresh();
        contentList.addView(settingsRows(), margins(this, 0, 10));
        // Below the account panel: the interface language (MenuAction2 8) and the support channels
        // ConfigSync keeps, refreshed by MainActionTask 28; a focused card is remembered (MainCallback 9).
        if (supportView == null) {
            Y1.n_2 languageHolder = new Y1.n_2();
            languageHolder.g = button(getString(R.string.language_title));
            ((View) languageHolder.g).setId(View.generateViewId());
            ((View) languageHolder.g).setOnClickListener(v -> new app.ui.MenuAction2(this, languageHolder, 8).a());
            app.ui.ConfigSync configSync = (app.ui.ConfigSync) getAppContainer().uploadScheduler.get();
            supportView = new app.ui.SupportChannelView(this, tvTools, (View) languageHolder.g, lastFocusedTag, avatarLoader,
                    new MainActionTask(this, 28), new MainCallback(this, 9));
            supportListener = new X1.a_2() {
                @Override
                public Object a() {
                    supportView.update(configSync.cachedConfig, false);
                    return kotlin.Unit.INSTANCE;
                }
            };
            configSync.interceptors.add(supportListener);
            supportView.update(configSync.cachedConfig, false);
        }
        for (View view : new View[]{supportView.navigation, supportView}) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        contentList.addView(supportView.navigation, margins(this, 0, 10));
        if (languageFocusPending) {
            kotlin.jvm.internal.Ref.ObjectRef language = new kotlin.jvm.internal.Ref.ObjectRef();
            language.element = supportView.navigation;
            // Posted on the row, so that it runs once the row is in the window.
            supportView.navigation.post(new app.dispatch.DispatchRunnable(11, language, this));
        }
        contentList.addView(supportView, new LinearLayout.LayoutParams(-1, dpToPx(300)));
        // The account panel's last row leads down to the backup button; the rows below follow in order.
        List accountFocus = accountView.getFocusViews();
        if (!accountFocus.isEmpty()) {
            ((View) accountFocus.get(accountFocus.size() - 1)).setNextFocusDownId(((View) backup.g).getId());
        }
        countText.setText("");
        if (focused != null && focused.isAttachedToWindow()) {
            focused.requestFocus();
        }
    }

    /**
     * The playback and library settings rows, each labelled as its MenuAction2 kind or the picker's
     * handler writes it; the ad display row (statusText2, MenuAction 5) is labelled by refreshAdPreferences.
     */
    private LinearLayout settingsRows() {
        app.series.SeriesLibrary state = library.snapshot();
        app.series.RecommendationPref pref = library.getRecommendationPref();
        Object[] rows = {
                0, getString(R.string.quality_default_prefix) + library.getPreferredResolution() + "P",
                3, getString(R.string.speed_default_prefix) + app.series.PlaybackSpeed.formatSpeed(library.getPlaybackSpeed()),
                4, getString(R.string.settings_scope_per_series) + app.ui.LocalizedStrings.resolve(state.settings.frame.label),
                5, getString(R.string.auto_next_label, getString(library.isAutoNext() ? R.string.toggle_on : R.string.toggle_off)),
                7, getString(R.string.sleep_timer_label, app.ui.LocalizedStrings.resolve(adRefresher.label())),
                6, getString(R.string.recommend_preference_label, pref == app.series.RecommendationPref.ALL ? getString(R.string.recommend_all) : app.ui.LocalizedStrings.resolve(pref.title)),
                11, getString(R.string.main_types_label, app.ui.LocalizedStrings.resolve(library.getContentType().label)),
                12, getString(R.string.history_title),
                10, getString(R.string.main_hidden_restore)};
        LinearLayout block = new LinearLayout(this);
        block.setOrientation(LinearLayout.VERTICAL);
        LinearLayout line = null;
        for (int i = 0; i < rows.length; i += 2) {
            if (i % 6 == 0) {
                line = new LinearLayout(this);
                block.addView(line);
            }
            Y1.n_2 holder = new Y1.n_2();
            holder.g = button((String) rows[i + 1]);
            int kind = (Integer) rows[i];
            ((View) holder.g).setOnClickListener(v -> new app.ui.MenuAction2(this, holder, kind).a());
            line.addView((View) holder.g, margins(this, 10, 10));
        }
        statusText2 = button("");
        statusText2.setOnClickListener(v -> new app.ui.MenuAction(0, this, MainActivity.class, "showAdDisplayMenu", "showAdDisplayMenu()V", 0, 0, 5).a());
        line.addView(statusText2, margins(this, 10, 10));
        refreshAdPreferences();
        return block;
    }

    /**
     * The updater's settings rows: check now (MenuAction2 1) and beta builds (MenuAction2 2, shown
     * while the policy offers them to this device: BranchTask2 1, run with each status refresh),
     * automatic updates (AutoPlayListener writes the "automatic" preference) and the status line.
     */
    private LinearLayout updateSettings() {
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout firstRow = new LinearLayout(this);
        LinearLayout secondRow = new LinearLayout(this);
        Y1.n_2 updatesHolder = new Y1.n_2();
        Y1.n_2 betaHolder = new Y1.n_2();
        kotlin.jvm.internal.Ref.ObjectRef updates = new kotlin.jvm.internal.Ref.ObjectRef();
        kotlin.jvm.internal.Ref.ObjectRef beta = new kotlin.jvm.internal.Ref.ObjectRef();
        updates.element = updatesHolder.g = button(getString(R.string.update_check));
        beta.element = betaHolder.g = button(getString(R.string.update_beta));
        ((View) updatesHolder.g).setOnClickListener(v -> new app.ui.MenuAction2(this, updatesHolder, 1).a());
        ((View) betaHolder.g).setOnClickListener(v -> new app.ui.MenuAction2(this, betaHolder, 2).a());
        firstRow.addView((View) updatesHolder.g, margins(this, 10, 10));
        firstRow.addView((View) betaHolder.g, margins(this, 10, 10));
        android.widget.Switch automatic = new android.widget.Switch(this);
        automatic.setText(getString(R.string.update_automatic));
        automatic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        automatic.setTextColor(UiTheme.TEXT_PRIMARY);
        automatic.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10));
        automatic.setOnFocusChangeListener(new FocusListener(automatic, this, true, 4));
        applyFocusBackground(automatic, this, true, false);
        automatic.setChecked(updater.prefs.getBoolean("automatic", true));
        automatic.setOnCheckedChangeListener(new app.ui.AutoPlayListener(updater));
        secondRow.addView(automatic, margins(this, 10, 10));
        TextView status = label("", 15f, UiTheme.TEXT_SECONDARY);
        rows.addView(firstRow);
        rows.addView(secondRow);
        rows.addView(status);
        updater.statusView = status;
        updater.settingsRows = new app.ui.BranchTask2(beta, this, updates, firstRow, secondRow, 1);
        return rows;
    }

    /**
     * The search tab: the discover and search panel (SearchPanel) with its boards, filters, search
     * field and result cards. It loads its boards the first time it shows.
     */
    private void showDiscover() {
        boolean created = discoverView == null;
        if (created) {
            if (avatarLoader == null) {
                avatarLoader = new app.ui.ArtworkLoader(this);
            }
            View tab = (View) actionViews.get(TabKind.SEARCH.name());
            // The boards' ranking client (SeriesAdapter kind 0): the content client fetches what its signer signs.
            app.series.SeriesAdapter rankings = new app.series.SeriesAdapter(
                    (url, context) -> ApiClient2.fetch(dataProvider, url, (app.series.FeedContext) context, 0, null, 0), dataProvider.clock);
            discoverView = new SearchPanel(this, tvTools, library, rankings, dataProvider, avatarLoader,
                    tab != null ? tab : rowScroll,
                    series -> {
                        openSeries$default(this, (SeriesInfo) series, false, false, 6);
                        return kotlin.Unit.INSTANCE;
                    },
                    (series, anchor) -> {
                        showSeriesPopup((SeriesInfo) series, (View) anchor, 0);
                        return kotlin.Unit.INSTANCE;
                    },
                    new MainActionTask(this, 13));
            searchPanel = discoverView;
        }
        contentList.removeAllViews();
        if (discoverView.getParent() != null) {
            ((ViewGroup) discoverView.getParent()).removeView(discoverView);
        }
        contentList.addView(discoverView, new LinearLayout.LayoutParams(-1, -2));
        countText.setText("");
        setDiscoverActive(true);
        // The current page again, loaded when it is missing (the first time, or a load dropped while away).
        new app.ui.ListingActionTask(discoverView, 12).run();
        // A query typed before (a voice result, a pending search) goes straight in.
        if (searchQuery != null && !searchQuery.trim().isEmpty() && created) {
            discoverView.submitSearch(searchQuery);
        }
    }

    /** The panel works only while its tab shows; leaving drops its pending loads. */
    private void setDiscoverActive(boolean active) {
        SearchPanel panel = discoverView;
        if (panel == null || panel.isActive == active) {
            return;
        }
        panel.isActive = active;
        panel.paused = !active;
        if (!active) {
            panel.cancelPending();
        }
    }

    /** An H5 tab: its page below the tab bar, restored from its saved state when there is one. */
    public final void openDynamicTab(DynamicTab tab, boolean focus) {
        if (currentEntryView != null) {
            releaseWebView();
        }
        if (!"catalog".equals(currentScreen) && !"h5".equals(currentScreen)) {
            showTab(this, false, false, false, false, null, 31);
        }
        catalogState = tab;
        currentScreen = "h5";
        focusGeneration++;
        restyleTabs();
        showOnly(catalogView);
        contentList.removeAllViews();
        View tabView = (View) actionViews.get(tab.id);
        app.ui.PreviewView entry = new app.ui.PreviewView(this, tabView != null ? tabView : rowScroll, new MainActionTask(this, 7), tab.url, (Bundle) cacheMap.remove(tab.id));
        currentEntryView = entry;
        contentList.addView(entry, new LinearLayout.LayoutParams(-1, dpToPx(480)));
        countText.setText(tabTitle(tab));
        if (focus) {
            findViewById(entry.getEntryId()).requestFocus();
        }
    }

    public final void openCollectionItem(DynamicTab tab, boolean focus) {
        openDynamicTab(tab, focus);
    }

    // ================================================================= recommendations

    /**
     * The For you tab: the preview overlay (bannerSlot) below the tab bar, playing the queue's current
     * recommendation. The queue loads when it is empty or was loaded for another preference.
     */
    public final void showRecommendations() {
        if (!"catalog".equals(currentScreen) || currentTab != TabKind.RECOMMEND) {
            return;
        }
        PlayerOverlayView overlay = bannerSlot;
        if (overlay.getParent() != contentList) {
            contentList.removeAllViews();
            if (overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            contentList.addView(overlay, new LinearLayout.LayoutParams(-1, dpToPx(360)));
        }
        focusableViews.clear();
        pageButtons.clear();
        cardViews.clear();
        focusableViews.add(overlay.getStage());
        linkFocusVertical();
        countText.setText("");
        if (currentLibrarySnapshot != library.getRecommendationPref()) {
            loadRecommendations(0);
        } else if (accountLookup.current() == null) {
            refreshQueue(false, false);
        }
        RecommendationVideo video = accountLookup.current();
        if (video != null && recommendationPreview.overlay == overlay && video.seriesId.equals(recommendationPreview.seriesId)) {
            updateRecommendationPreview();
        } else {
            renderRecommendation();
        }
    }

    /**
     * The queue's current recommendation on the overlay, its preview started where it was left (resumePositions)
     * at the stored quality and speed, with the stream the prefetch has ready; one watched to its end (seenIds)
     * shows as played. Near the end of the queue the next batch is fetched.
     */
    public final void renderRecommendation() {
        PlayerOverlayView overlay = bannerSlot;
        RecommendationVideo video = accountLookup.current();
        if (video == null) {
            recommendationPreview.stop(true);
            if (loadingRecommendations) {
                overlay.infoPanel.show(getString(R.string.recommend_loading_title), getString(R.string.recommend_loading_message), true, overlay.showControls, overlay.showControls);
            } else {
                overlay.bind(null, false);
            }
            return;
        }
        overlay.bind(video, false);
        Long position = (Long) resumePositions.get(video.videoId);
        int quality = library.getPreferredResolution();
        ResultHandle ready = ((app.ui.PrefetchManager) recommendationPreloader.get()).takePrefetched(
                new app.ui.StreamTarget(video.videoId, quality, video.contentType, video.videoPlatform));
        RecommendPlayerController.startPlayback(recommendationPreview, video, overlay, position != null ? position : 0L, quality,
                library.getPlaybackSpeed(), seenIds.contains(video.videoId), true, ready, null, 256);
        updateRecommendationPreview();
        if (accountLookup.needsMore(3)) {
            refreshQueue(true, false);
        }
    }

    /**
     * Fetches the next recommendation batch for the stored preference: BatchLoader on the io pool, then
     * BatchResultHandler (or ResultHandler2 for a failure) on the main thread. reset starts the queue over;
     * loadMore is a batch fetched ahead, which adds no status line.
     */
    public final void refreshQueue(boolean loadMore, boolean reset) {
        RecommendationQueue queue = accountLookup;
        if (reset) {
            queue.reset(null);
        } else if (loadingRecommendations || !queue.hasMore) {
            return;
        }
        loadingRecommendations = true;
        RecommendationPref pref = library.getRecommendationPref();
        app.series.RecommendationCursor cursor = queue.cursor;
        // What a batch leaves out: the queued series and the ones shown lately.
        LinkedHashSet shown = new LinkedHashSet(queue.seenSeriesIds);
        synchronized (recentList) {
            shown.addAll(recentList.items);
        }
        java.util.Set hidden = new LinkedHashSet(library.snapshot().hidden);
        app.runtime.LongHolder timing = new app.runtime.LongHolder();
        app.ui.BatchLoader batch = new app.ui.BatchLoader(timing, this, pref, cursor, shown, loadMore, hidden, shown);
        app.ui.BatchResultHandler onBatch = new app.ui.BatchResultHandler(this, cursor, timing, SystemClock.elapsedRealtime(),
                pref, shown, hidden, queue.page, !loadMore, loadMore);
        app.ui.ResultHandler2 onFailure = new app.ui.ResultHandler2(this, false, 1);
        final Object request = new Object();
        recommendationRequest = request;
        ioExecutor.execute(() -> {
            Object result;
            try {
                result = batch.call();
            } catch (Throwable t) {
                result = t;
            }
            final Object outcome = result;
            mainHandler.post(() -> {
                if (isDestroyed() || recommendationRequest != request) {
                    return;
                }
                loadingRecommendations = false;
                if (outcome instanceof Throwable) {
                    onFailure.b(outcome);
                } else {
                    onBatch.accept(outcome);
                }
            });
        });
    }

    /** The queue starts over for the stored preference (a refresh, a new preference). */
    public final void loadRecommendations(int mask) {
        currentLibrarySnapshot = library.getRecommendationPref();
        loader.reset();
        refreshQueue(false, true);
    }

    /** The preview plays only while the For you tab shows it; a focus change of the stage checks again. */
    public final void updateRecommendationPreview() {
        PlayerOverlayView overlay = bannerSlot;
        if (overlay != null) {
            recommendationPreview.setPlaybackEnabled("catalog".equals(currentScreen) && currentTab == TabKind.RECOMMEND && overlay.isAttachedToWindow());
        }
    }

    /** Back to Home; without keepQueue the queue starts over. */
    public final void leaveRecommendations(boolean keepQueue, boolean focusTabs) {
        if (!keepQueue) {
            accountLookup.reset(null);
        }
        switchTab(this, TabKind.HOME, 0);
    }

    /**
     * next (a preview that ended, ActionCallback 3): it counts as watched and the preview goes on with the next
     * recommendation, as DOWN on the stage does. Otherwise (CENTER on the stage, the list button) the current
     * recommendation plays full screen, from its own episode.
     */
    public final void autoPlayRecommendation(boolean next) {
        RecommendationVideo video = accountLookup.current();
        if (video == null) {
            return;
        }
        if (next) {
            saveViewedHistory(video, true);
            bannerSlot.seeker.invoke(1);
            return;
        }
        SeriesDetail detail = new SeriesDetail(video.series, video.episodes, video.contentType, video.videoPlatform);
        if (video.episodes.isEmpty()) {
            // A feed card has no episode list: the recommendation's detail loads first (DispatchTask 2);
            // PlaybackOptionHandler 2 applies it and applySeriesDetail plays it.
            if (seriesDetail == null || !seriesDetail.series.id.equals(video.series.id)) {
                app.series.CancelableScope scope = new app.series.CancelableScope();
                playlistLoader = scope;
                loadingNext = true;
                ioExecutor.execute(new app.ui.DispatchTask(this, scope, video, 2));
                return;
            }
            detail = seriesDetail;
        }
        bindDetail(detail);
        int index = Math.max(0, detail.episodes.indexOf(video.videoId));
        saveViewedHistory(video, false);
        directPlayback = true;
        new app.ui.TrackSelectAction(this, index, library.findProgress(detail.series.id), detail).invoke();
    }

    /** A recommendation was shown: the batches leave it out from now on; one watched to its end counts as played. */
    public final void saveViewedHistory(RecommendationVideo video, boolean completed) {
        synchronized (recentList) {
            if (!recentList.items.contains(video.series.id)) {
                recentList.items.add(video.series.id);
            }
        }
        if (completed) {
            seenIds.add(video.videoId);
        }
    }

    /** The preview near its end (the 1 s tick): the next recommendation's stream is fetched ahead on an unmetered network. */
    public final void onRecommendationPreviewPlaying() {
        if (recommendationPreview.isBufferedToEnd() && !connectivity.isActiveNetworkMetered() && canPreload()) {
            preloadNext();
        }
    }

    /** Drops the preview bound to the old recommendation before the next one loads; its player is kept for the next. */
    public final void resetState(boolean stopPlayer, boolean clearHint) {
        if (stopPlayer) {
            recommendationPreview.stop(true);
        }
        if (clearHint) {
            cancelHint();
        }
        retryState.attempts = 0;
    }

    public final void refreshAdPreferences() {
        if (statusText2 != null) {
            statusText2.setText(getString(R.string.main_ad_display_label, getStateLabel(adPreferences.resolveDisplayMode())));
        }
        AdOverlayController controller = adPlacements;
        if (controller != null) {
            controller.updateLayout();
        }
        // The episode ads are allowed while the interstitial placement has an eligible source, and
        // come every interval episodes as the ad config says.
        AdPlayback ads = episodeAds;
        if (ads != null) {
            boolean allowed = getAppContainer().isPlacementReady(app.series.AdFormat.INTERSTITIAL);
            if (allowed != ads.allowed) {
                ads.setAllowed(allowed);
            }
            app.series.AdConfig config = adConfig().config;
            if (config != null) {
                ads.interval = config.interval;
            }
        }
    }

    public final void refreshAds() {
        refreshAdPreferences();
    }

    // ================================================================= playback

    public static void playEpisode(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        if ((mask & 2) != 0) positionMs = 0L;
        if ((mask & 4) != 0) play = true;
        a.startEpisode(index, positionMs, play, a.library.getPreferredResolution());
    }

    public static void selectEpisode(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        playEpisode(a, index, positionMs, play, after, mask);
    }

    public static void selectPlaybackEpisode(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        playEpisode(a, index, positionMs, play, after, mask);
    }

    public static void loadPage(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        if ((mask & 4) != 0) play = true;
        a.startEpisode(index, positionMs, play, a.library.getPreferredResolution());
    }

    public static void openEpisode$default(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        a.startEpisode(index, positionMs, play, a.library.getPreferredResolution());
    }

    public static void startPlayback(MainActivity a, int index, long positionMs, boolean play, Object after, int mask) {
        playEpisode(a, index, positionMs, play, after, mask & ~2);
    }

    public static void startPlayback$default(MainActivity a, int index, long positionMs, int quality, Object after, int mask) {
        a.currentQuality = quality;
        a.startEpisode(index, positionMs, true, quality);
    }

    /** Next (+1) or previous (-1) episode, from the remote's skip keys. */
    public final void switchEpisode(int delta) {
        SeriesDetail detail = detailPage;
        int index = currentIndex + delta;
        if (detail == null || index < 0 || index >= detail.episodes.size()) {
            return;
        }
        switchingEpisode = true;
        saveWatchProgress(this, 1);
        playEpisode(this, index, 0L, true, null, 0);
    }

    public final void openEpisode(int index, int positionSeconds) {
        playEpisode(this, index, positionSeconds * 1000L, true, null, 0);
    }

    /**
     * Starts episode index of detailPage: resolves its stream off the main thread (the
     * CategoryLoadTask stream job), then PlaybackSetup builds or reuses the player. The callers
     * pick the position (TrackSelectAction and MainActivityRefreshAction resume the saved one).
     */
    private void startEpisode(int index, long positionMs, boolean play, int quality) {
        SeriesDetail detail = detailPage;
        if (detail == null || index < 0 || index >= detail.episodes.size()) {
            return;
        }
        final String videoId = (String) ((List) detail.episodes).get(index);
        final long seek = positionMs;
        final int generation = ++focusGeneration;
        // A new episode is a new ad session: its end is handled once, and an ad left over from
        // the last one is dropped.
        episodeAds.resetSession(false);
        currentQuality = quality;
        currentIndex = index;
        currentEpisodeIndex = index;
        episodeIndex = index;
        currentEpisode = index;
        pageIndex = index / PAGE_SIZE;
        lastPositionMs = seek;
        currentScreen = "player";
        playbackActive = true;
        // PlaybackSetup starts playing only while autoplay is allowed.
        autoplayDisabled = !play;
        paused = false;
        showOnly(playerRoot);
        adSlot.setResizeMode(getQualityIndex());
        playbackText.setText(getString(R.string.episode_picker_item, index + 1) + " · " + detail.series.title);
        hud.getTitle().setText(detail.series.title + " · " + getString(R.string.episode_picker_item, index + 1));
        getWindow().addFlags(128);
        // The open stream of this episode, or the one the tick fetched ahead (PrefetchManager).
        final ResultHandle reuse = adapterState != null && videoId.equals(cachedKeyVideo) ? adapterState
                : ((app.ui.PrefetchManager) preloader.get()).takePrefetched(new app.ui.StreamTarget(videoId, quality, detail.videoContentType, detail.videoPlatform));
        final long startTime = SystemClock.elapsedRealtime();
        ioExecutor.execute(() -> {
            Object result;
            try {
                result = new CategoryLoadTask(reuse, this, videoId, quality, detail).call();
            } catch (Throwable t) {
                result = t;
            }
            final Object outcome = result;
            mainHandler.post(() -> {
                switchingEpisode = false;
                if (isDestroyed() || generation != focusGeneration || !"player".equals(currentScreen)) {
                    if (outcome instanceof ResultHandle && outcome != adapterState) {
                        ((ResultHandle) outcome).close();
                    }
                    return;
                }
                if (outcome instanceof Throwable) {
                    new ActionCallback(1, this, MainActivity.class, "onPlaybackError", "onPlaybackError(Ljava/lang/Throwable;)V", 0, 0, 4).invoke(outcome);
                    return;
                }
                cachedKeyVideo = videoId;
                // PlayerEventListener acts only while retryCount still holds the attempt it was made for.
                retryCount = generation;
                new PlaybackSetup(this, videoId, false, seek, new kotlin.jvm.internal.Ref.BooleanRef(), generation, new kotlin.jvm.internal.Ref.BooleanRef(), (ResultHandle) outcome, false, startTime, detail).b(outcome);
                // The remote's transport keys reach the player while it plays.
                ((android.media.session.MediaSession) mediaSession.storage).setActive(true);
                // A seek asked for before the player existed (ActivityTaskRunner 4 applies it once).
                new ActivityTaskRunner(this, 4).run();
                // The episode's interactions (favourite, like, comments) and its danmaku layer,
                // above the video and below the cover and the HUD.
                releaseOverlay();
                PlayerOverlayController overlay = new PlayerOverlayController(this, dataProvider, tvTools, hud,
                        new app.series.InteractionTarget(detail.series.id, videoId), detail.series,
                        new MainActionTask(this, 0), new MainActionTask(this, 2));
                mediaController = overlay;
                playerRoot.addView(overlay.danmakuView, 1, new FrameLayout.LayoutParams(-1, -1));
                // The stream is open: no failure waits for recovery; the HUD shows the title now.
                adPending = false;
                cancelHint();
                refreshPlayerHud();
            });
        });
    }

    // The video id adapterState was opened for.
    private String cachedKeyVideo;

    public final long currentPositionMs() {
        ExoPlayer p = player;
        return p != null ? p.getCurrentPosition() : lastPositionMs;
    }

    /** The position the HUD shows (MainActionTask 18 reads it as playbackPosition). */
    public final long getPlaybackPosition() {
        return currentPositionMs();
    }

    /** Saves the position of the current episode in the library history. */
    public static void saveProgress(MainActivity a, int mask) {
        SeriesDetail detail = a.detailPage;
        ExoPlayer p = a.player;
        if (detail == null || p == null || !"player".equals(a.currentScreen)) {
            return;
        }
        long position = p.getCurrentPosition();
        long duration = Math.max(0L, p.getDuration());
        a.lastPositionMs = position;
        String videoId = (String) ((List) detail.episodes).get(a.currentIndex);
        boolean completed = duration > 0 && position >= duration - 1000;
        BackupProgress record = new BackupProgress(detail.series, videoId, a.currentIndex, position, duration, completed, System.currentTimeMillis());
        a.library.recordProgress(record, detail.videoContentType, detail.videoPlatform, detail.episodes.size());
        a.resumePositions.put(videoId, position);
    }

    public static void saveWatchProgress(MainActivity a, int mask) {
        saveProgress(a, mask);
    }

    public final void seekTo2(long positionMs) {
        ExoPlayer p = player;
        if (p != null) {
            p.seekTo(Math.max(0L, positionMs));
            updateHud();
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public final void setPlaying(boolean playing) {
        ExoPlayer p = player;
        if (p == null) {
            return;
        }
        p.setPlayWhenReady(playing);
        savedPlayState = playing;
        refreshPlayPause();
        if (!playing) {
            saveProgress(this, 1);
        }
    }

    public final void pausePlayback() {
        setPlaying(false);
    }

    private void releaseOverlay() {
        PlayerOverlayController overlay = mediaController;
        if (overlay != null) {
            overlay.destroy();
            playerRoot.removeView(overlay.danmakuView);
            mediaController = null;
        }
    }

    public final void stopPlayback() {
        saveProgress(this, 1);
        releaseOverlay();
        ExoPlayer p = player;
        if (p != null) {
            p.pause();
        }
        playbackActive = false;
        getWindow().clearFlags(128);
    }

    public final void stopPlayback(boolean keepPlayer) {
        stopPlayback();
    }

    /** The sleep timer ran out as an episode ended (PlayerEventListener): as at its deadline. */
    public final void reloadVideo() {
        runScheduledRefresh();
    }

    /**
     * A failed stream: the message on the player, reported as the recommendation preview reports
     * (ErrorReporter.buildReport, its code under the message), and one recovery try when back online.
     */
    public static void onPlaybackError(MainActivity a, Throwable problem) {
        Log.w(TAG, "playback failed", problem);
        a.paused = true;
        a.adPending = true;
        a.lastPositionMs = a.currentPositionMs();
        // The code's messages are Chinese texts that the resources translate.
        String message = problem.getMessage() != null ? app.ui.LocalizedStrings.resolve(problem.getMessage()) : problem.getClass().getSimpleName();
        SeriesDetail detail = a.detailPage;
        String videoId = detail != null ? (String) ((List) detail.episodes).get(a.currentIndex) : "";
        // The stream and the player describe this episode only once it was opened; a failed open is stage "prepare".
        ResultHandle stream = videoId.equals(a.cachedKeyVideo) ? a.adapterState : null;
        ExoPlayer p = a.player;
        String report = app.ui.ErrorReporter.buildReport(problem, "player", problem instanceof androidx.media3.common.PlaybackException ? "play" : "prepare",
                stream != null ? stream.info.quality : "", a.currentQuality, detail != null ? detail.series.id : "", videoId,
                a.currentIndex + 1, a.lastPositionMs, stream != null && p != null ? p.getDuration() : 0L,
                app.ui.PlaybackSessions.resolveFailureFormat(p, videoId, problem));
        a.playbackText.setText(a.getString(R.string.playback_failed) + "：" + message
                + (report != null ? "\n" + a.getString(R.string.playback_report, report) : ""));
        if (!a.recoveryScheduled) {
            a.recoveryScheduled = true;
            a.mainHandler.postDelayed(new ActivityTaskRunner(a, 5), 3000L);
        }
        // The episode can be played again from where it stopped (StateSupplier 6), or at 720P (StateSupplier 7).
        if (!a.tvTools.isLocked()) {
            ArrayList labels = new ArrayList();
            labels.add(a.getString(R.string.retry));
            labels.add(a.getString(R.string.main_retry_720));
            ClientSettings.showMenu(a.tvTools, a.getString(R.string.playback_failed), labels, a.hud.getProgress(),
                    fn(index -> new StateSupplier(a, 6 + (Integer) index).a()));
        }
    }

    public static void handlePlaybackError(MainActivity a, Throwable problem) {
        onPlaybackError(a, problem);
    }

    /**
     * The episode ended: its progress is saved. PlayerEventListener then counts the sleep timer and
     * the ad cycle and hands on to ContentLoader, which plays the next one or shows the end panel.
     */
    public static void notifyEpisodeEnded(MainActivity a, int mask) {
        saveProgress(a, 1);
    }

    public final void showEndedOverlay() {
        playbackText.setText(getString(R.string.playback_ended));
        showHud();
    }

    public final void showEndedPanel() {
        showEndedOverlay();
        if (detailPage != null && !directPlayback) {
            showDetailScreen(false, null);
        }
    }

    public final void onPlaylistLoadFailed() {
        playlistLoader = null;
        Toast.makeText(this, R.string.main_load_failed, Toast.LENGTH_SHORT).show();
    }

    /** Fetches ahead the stream of the recommendation after the current one (PrefetchManager, MainActionTask 6). */
    public final void preloadNext() {
        RecommendationVideo next = (RecommendationVideo) L1.j_2.S(accountLookup.index + 1, accountLookup.videos);
        if (next != null) {
            ((app.ui.PrefetchManager) recommendationPreloader.get()).prefetch(
                    new app.ui.StreamTarget(next.videoId, library.getPreferredResolution(), next.contentType, next.videoPlatform));
        }
    }

    public final void onSpeedChanged() {
        ExoPlayer p = player;
        if (p != null) {
            L.H_2 exo = (L.H_2) p;
            exo.Z(new E.N_2(library.getPlaybackSpeed(), exo.G().b));
        }
        updatePlaybackText();
    }

    /** The player views' resize mode for the stored frame mode: fit 0, fill 3, zoom 4 (media3's RESIZE_MODE_*). */
    public final int getQualityIndex() {
        switch (library.snapshot().settings.frame) {
            case FILL: return 3;
            case ZOOM: return 4;
            default: return 0;
        }
    }

    // ================================================================= HUD

    public final void showHud() {
        if (hud == null) {
            return;
        }
        hud.showControls(null);
        controlsShown = true;
    }

    public final void hideHud() {
        if (hud != null) {
            hud.hideControls();
        }
        controlsShown = false;
    }

    public final void toggleControls() {
        if (controlsShown) {
            hideHud();
        } else {
            showHud();
        }
    }

    /** The HUD hides 5 s from now if playback is on by then (PlaybackControls.scheduleAutoHide). */
    public final void scheduleHudHide() {
        hud.scheduleAutoHide();
    }

    public final void updateHud() {
        if (hud != null) {
            hud.updateProgress();
        }
        updatePlaybackText();
    }

    public final void refreshHud() {
        updateHud();
    }

    public final void refreshPlayerHud() {
        refreshPlayPause();
        updateHud();
        // The HUD shows only on the player screen (the sleep timer is also set from the Me tab).
        if ("player".equals(currentScreen)) {
            showHud();
        }
    }

    public final void updatePlaybackUi() {
        refreshPlayPause();
        updateHud();
    }

    public final void refreshPlayPause() {
        ExoPlayer p = player;
        boolean playing = p != null && p.isPlaying();
        if (hud != null) {
            hud.getStatus().setText(playing ? "" : getString(R.string.playback_paused_info));
        }
    }

    public final void updatePlaybackText() {
        SeriesDetail detail = detailPage;
        ExoPlayer p = player;
        if (detail == null) {
            return;
        }
        String text = detail.series.title + " · " + getString(R.string.episode_picker_item, currentIndex + 1);
        if (p != null) {
            float speed = p.getPlaybackParameters().speed;
            if (Math.abs(speed - 1.0f) > 0.01f) {
                text += " · " + speed + "x";
            }
        }
        playbackText.setText(text);
    }

    public final void updatePlaybackHint() {
        playbackText.setText(isNetworkAvailable() ? getString(R.string.main_loading) : getString(R.string.main_network_offline));
    }

    public final void cancelHint() {
        if (playbackText != null) {
            playbackText.setText("");
        }
    }
}
