package app.ui;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.series.ApiClient2;
import app.series.CancelableScope;
import app.series.DiscoverBoard;
import app.series.DiscoverConfig;
import app.series.DiscoverGenre;
import app.series.DiscoverPagingCursor;
import app.series.DiscoverSelection;
import app.series.DiscoverWindow;
import app.series.PageAggregator;
import app.series.RankedSeries;
import app.series.SeriesAdapter;
import app.series.SeriesInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The search and discover panel (SearchPanel = DetailPresenter = SearchScreen = ui.PagedPanel):
 * a row of tabs (search plus the boards of the selected genre), the search field with voice and
 * submit buttons, the filter and actions buttons, the discover cards of the current board page
 * (paged with previous/next) and, in search mode, the results grid. Its state is a RequestState:
 * pending/cache/selected hold each loaded page's window, its ids and the cursor of the page after
 * it. Loads run on the activity's executor; results come back on the main handler and are
 * dropped once a newer load started (generation) or the panel closed.
 */
public final class SearchPanel extends LinearLayout {
    /** Opens a series (MainActivity.openSeries). */
    public interface Navigator extends Function1 {
        default Object openSeries(SeriesInfo series) {
            return invoke(series);
        }
    }

    /** Shows a series' item menu anchored to a view (MainActivity.showSeriesPopup). */
    public interface ItemMenu extends Function2 {
        default Object showItemMenu(SeriesInfo series, View anchor) {
            return invoke(series, anchor);
        }
    }

    /** The content client under both names the loaders use (primary, discover). */
    public static final class Sources {
        public final SeriesAdapter primary;
        public final SeriesAdapter discover;

        public Sources(SeriesAdapter content) {
            this.primary = content;
            this.discover = content;
        }
    }

    // Discover cards per row; KeyNavigationListener moves DOWN from the last row to the actions.
    private static final int CARDS_PER_ROW = 4;

    public final MainActivity activity;
    public final ClientSettings tools;
    /** The same toolkit under the name the filter dialog pushes its layer with. */
    public final ClientSettings dialogHost;
    public final BookLibrary library;
    public final Sources repository;
    public final ApiClient2 apiClient;
    public final ArtworkLoader imageLoader;
    public final Handler mainHandler;
    private final ExecutorService executor;
    public final Navigator navigator;
    public final ItemMenu itemCallbacks;
    public final X1.a_2 actionCallbacks;
    /** The activity's main navigation bar, where UP from the search tab goes. */
    public final View mainNavigation;

    public final RequestState state = new RequestState();
    /** The search results (search mode). */
    public PageAggregator feed;

    // Lifecycle and load flags read by the posted tasks; isActive is set while the panel rebuilds
    // its cards.
    public boolean loading;
    public int generation;
    public boolean closed;
    public boolean detached;
    public boolean destroyed;
    public boolean paused;
    public boolean isActive;
    public boolean expired;
    /** Set while the panel moves focus itself, so focus listeners do not start loads. */
    public boolean suppressFocus;

    /** The key the focused card is remembered under (board and page). */
    public String currentKey = "";
    public int focusedIndex;
    /** Card views by series id, in display order. */
    public final LinkedHashMap itemViews = new LinkedHashMap();

    public final HorizontalScrollView filterScroll;
    public final LinearLayout filterRow;
    public final TextView moreArrow;
    public final TextView searchTab;
    private final LinearLayout searchRow;
    public final TextView voiceButton;
    public final EditText searchInput;
    public final TextView submitButton;
    private final TextView historyButton;
    public final TextView titleText;
    public final TextView filterButton;
    public final TextView actionsButton;
    private final LinearLayout cards;
    private final ScrollView cardScroll;
    public final TextView titleView;
    private final TextView previousButton;
    public final TextView actionButton;
    public FocusGridView grid;

    public SearchPanel(MainActivity activity, ClientSettings tools, BookLibrary library, SeriesAdapter content, ApiClient2 apiClient,
                       ArtworkLoader imageLoader, View mainNavigation, Navigator navigator, ItemMenu itemCallbacks, X1.a_2 actionCallbacks) {
        super(activity);
        this.activity = activity;
        this.tools = tools;
        this.dialogHost = tools;
        this.library = library;
        this.repository = new Sources(content);
        this.apiClient = apiClient;
        this.imageLoader = imageLoader;
        this.mainHandler = activity.mainHandler;
        this.executor = activity.ioExecutor;
        this.mainNavigation = mainNavigation;
        this.navigator = navigator;
        this.itemCallbacks = itemCallbacks;
        this.actionCallbacks = actionCallbacks;
        setOrientation(VERTICAL);
        setPadding(dp(24), dp(12), dp(24), dp(12));

        // Tabs: search first, then the boards of the selected genre; the arrow shows more to scroll.
        LinearLayout tabs = new LinearLayout(activity);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        this.filterScroll = new HorizontalScrollView(activity);
        this.filterScroll.setHorizontalScrollBarEnabled(false);
        this.filterRow = new LinearLayout(activity);
        this.filterScroll.addView(this.filterRow);
        this.searchTab = createText("\u2315", 18.0f);
        makeFocusable(this.searchTab);
        this.searchTab.setOnFocusChangeListener(new FocusChangeHandler2(this, 1));
        this.searchTab.setOnKeyListener(new FocusKeyListener(this.searchTab, this, 0));
        this.searchTab.setOnClickListener(v -> new ListingActionTask(this, 2).run());
        this.filterRow.addView(this.searchTab);
        tabs.addView(this.filterScroll, new LayoutParams(0, -2, 1.0f));
        this.moreArrow = createText("\u203a", 20.0f);
        this.moreArrow.setVisibility(GONE);
        tabs.addView(this.moreArrow);
        addView(tabs);
        this.filterRow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> this.mainHandler.post(new TabUpdateTask(this, 0)));

        // Search field row, shown in search mode.
        this.searchRow = new LinearLayout(activity);
        this.searchRow.setGravity(Gravity.CENTER_VERTICAL);
        // Voice: the keyboard goes away, then actionCallbacks starts the recogniser (VoiceSearchHelper).
        this.voiceButton = createButton("\ud83c\udfa4", false, new ListingActionTask(this, 5));
        this.voiceButton.setOnKeyListener(new NavKeyListener(this, 3));
        this.searchInput = new EditText(activity);
        this.searchInput.setId(View.generateViewId());
        this.searchInput.setSingleLine(true);
        this.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchInput.setTextColor(UiTheme.TEXT_PRIMARY);
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
        this.searchInput.setOnEditorActionListener(new SearchEditorListener(this));
        this.searchInput.setOnKeyListener(new FocusKeyListener(this, this.searchInput));
        this.submitButton = createButton("\u23ce", true, new ListingActionTask(this, 6));
        this.submitButton.setOnFocusChangeListener(new FocusChangeHandler2(this, 2));
        this.submitButton.setOnKeyListener(new NavKeyListener(this, 3));
        this.searchRow.addView(this.voiceButton);
        this.searchRow.addView(this.searchInput, new LayoutParams(0, -2, 1.0f));
        this.searchRow.addView(this.submitButton);
        // Recent searches (HistoryTask 0 lists them, picking one searches again).
        kotlin.jvm.internal.Ref.ObjectRef historyRef = new kotlin.jvm.internal.Ref.ObjectRef();
        this.historyButton = createButton(LocalizedStrings.getFormattedString(R.string.history_title), false, new HistoryTask(this, historyRef, 0));
        historyRef.element = this.historyButton;
        this.historyButton.setOnKeyListener(new NavKeyListener(this, 2));
        this.searchRow.addView(this.historyButton);
        this.searchRow.setVisibility(GONE);
        addView(this.searchRow);

        // Selection line: what is shown, the filter dialog and the actions.
        LinearLayout info = new LinearLayout(activity);
        info.setGravity(Gravity.CENTER_VERTICAL);
        this.titleText = createText("", 13.0f, UiTheme.TEXT_SECONDARY);
        info.addView(this.titleText, new LayoutParams(0, -2, 1.0f));
        this.filterButton = createButton(LocalizedStrings.getFormattedString(R.string.all) + "  \u203a", false, new ListingActionTask(this, 1));
        this.filterButton.setOnFocusChangeListener(new FocusChangeHandler2(this, 0));
        info.addView(this.filterButton);
        // The item menu of the focused card or result, anchored here.
        this.actionsButton = createButton("\u22ef", false, new ListingActionTask(this, 4));
        info.addView(this.actionsButton);
        addView(info);

        // Discover cards of the current page.
        this.cards = new LinearLayout(activity);
        this.cards.setOrientation(VERTICAL);
        this.cardScroll = new ScrollView(activity);
        this.cardScroll.setVerticalScrollBarEnabled(false);
        this.cardScroll.addView(this.cards);
        addView(this.cardScroll, new LayoutParams(-1, 0, 1.0f));

        // Focused card title and paging.
        LinearLayout footer = new LinearLayout(activity);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        this.titleView = createText("", 15.0f);
        footer.addView(this.titleView, new LayoutParams(0, -2, 1.0f));
        this.previousButton = createButton(LocalizedStrings.getFormattedString(R.string.previous_label), false, new ListingActionTask(this, 9));
        this.previousButton.setOnKeyListener(new NavKeyListener(this, 0));
        footer.addView(this.previousButton);
        this.actionButton = createButton(LocalizedStrings.getFormattedString(R.string.next_label), false, new ListingActionTask(this, 10));
        this.actionButton.setOnKeyListener(new NavKeyListener(this, 0));
        footer.addView(this.actionButton);
        addView(footer);
    }

    // ---- views ----

    public final int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final TextView createLabel(String text, float size, int color) {
        TextView label = new TextView(this.activity);
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(color);
        return label;
    }

    public final TextView createText(String text, float size) {
        return createLabel(text, size, UiTheme.TEXT_PRIMARY);
    }

    public final TextView createText(String text, float size, int color) {
        return createLabel(text, size, color);
    }

    /** Kotlin default-argument entry: with mask bit 4 the colour is the primary text colour. */
    public static TextView createText(SearchPanel panel, String text, float size, int mask) {
        return panel.createLabel(text, size, UiTheme.TEXT_PRIMARY);
    }

    private void makeFocusable(View view) {
        view.setId(View.generateViewId());
        view.setFocusable(true);
        view.setClickable(true);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
    }

    /** A focusable chip; active (selected) ones are drawn in the accent colour. */
    public final TextView createButton(String label, boolean active, Function0 onClick) {
        TextView button = createText(label, 14.0f);
        makeFocusable(button);
        button.setGravity(Gravity.CENTER);
        applyButtonStyle(button, this, active);
        button.setOnFocusChangeListener(new FocusHighlighter(4, button, this));
        button.setOnClickListener(v -> onClick.invoke());
        return button;
    }

    /** Colours a chip from its focus and selected (active) state. */
    public static void styleChip(TextView view, SearchPanel panel, boolean focused) {
        boolean active = view.isSelected();
        int fill = focused ? UiTheme.TEXT_PRIMARY : active ? UiTheme.ACCENT : UiTheme.SURFACE;
        view.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, panel.activity, fill, 0, 12));
        view.setTextColor(focused || active ? UiTheme.BACKGROUND : UiTheme.TEXT_PRIMARY);
    }

    public static void applyButtonStyle(TextView view, SearchPanel panel, boolean active) {
        view.setSelected(active);
        styleChip(view, panel, view.hasFocus());
    }

    /** Tabs: focus fills, the selected tab is underlined in the accent colour. */
    public static void styleTab(TextView view, SearchPanel panel, boolean selected, boolean focused) {
        view.setSelected(selected);
        view.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, panel.activity, focused ? UiTheme.TEXT_PRIMARY : 0, selected ? UiTheme.ACCENT : 0, 12));
        view.setTextColor(focused ? UiTheme.BACKGROUND : selected ? UiTheme.ACCENT : UiTheme.TEXT_PRIMARY);
    }

    public final void styleTab(TextView view, boolean focused) {
        styleTab(view, this, view.isSelected(), focused);
    }

    /** Sets where UP and DOWN go from view (FocusKeyListener 2). */
    public static void linkFocus(View view, View up, View down) {
        view.setOnKeyListener(new FocusKeyListener(up, down, 2));
    }

    // The holders come as several Ref.ObjectRef aliases (element or value).
    private static Object get(Object holder) {
        if (holder instanceof kotlin.jvm.internal.Ref.ObjectRef) {
            return ((kotlin.jvm.internal.Ref.ObjectRef) holder).element;
        } else if (holder instanceof Y1.n_2) {
            return ((Y1.n_2) holder).g;
        } else if (holder instanceof app.internal.ValueHolder) {
            return ((app.internal.ValueHolder) holder).value;
        } else if (holder instanceof app.runtime.ValueHolder) {
            return ((app.runtime.ValueHolder) holder).value;
        }
        return ((refs.ValueHolder) holder).element;
    }

    private static void set(Object holder, Object value) {
        if (holder instanceof kotlin.jvm.internal.Ref.ObjectRef) {
            ((kotlin.jvm.internal.Ref.ObjectRef) holder).element = value;
        } else if (holder instanceof Y1.n_2) {
            ((Y1.n_2) holder).g = value;
        } else if (holder instanceof app.internal.ValueHolder) {
            ((app.internal.ValueHolder) holder).value = value;
        } else if (holder instanceof app.runtime.ValueHolder) {
            ((app.runtime.ValueHolder) holder).value = value;
        } else {
            ((refs.ValueHolder) holder).element = value;
        }
    }

    /**
     * Picks a genre in the filter dialog: the board with the same title in the new genre is kept
     * (else its first board), the selection is normalised, the options are re-rendered through
     * the renderer in rendererHolder and the option list scrolls back to the top.
     */
    public static void selectFilterItem(Object selectionHolder, DiscoverConfig config, Object rendererHolder, ScrollView scroll, String genreId) {
        DiscoverSelection current = (DiscoverSelection) get(selectionHolder);
        if (current != null && genreId.equals(current.genre)) {
            return;
        }
        String boardTitle = current == null ? null : config.findBoard(current).title;
        String boardId = "";
        for (Object g : config.genres) {
            DiscoverGenre genre = (DiscoverGenre) g;
            if (genre.id.equals(genreId)) {
                for (Object b : genre.boards) {
                    if (((DiscoverBoard) b).title.equals(boardTitle)) {
                        boardId = ((DiscoverBoard) b).id;
                        break;
                    }
                }
            }
        }
        set(selectionHolder, config.normalizeSelection(new DiscoverSelection(4, genreId, boardId)));
        Object renderer = get(rendererHolder);
        if (renderer != null) {
            ((Function1) renderer).invoke(null);
        }
        scroll.scrollTo(0, 0);
    }

    /** Marks the genre view of the selected genre. */
    public static void updateFilterStyles(LinkedHashMap genreViews, Object selectionHolder, SearchPanel panel) {
        DiscoverSelection selection = (DiscoverSelection) get(selectionHolder);
        for (Object e : genreViews.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            applyButtonStyle((TextView) entry.getValue(), panel, selection != null && entry.getKey().equals(selection.genre));
        }
    }

    /** Marks the filter dialog's tab of the selected genre (tabs keyed by genre id). */
    public static void highlightSelection(LinkedHashMap genreTabs, Object selectionHolder, SearchPanel panel) {
        updateFilterStyles(genreTabs, selectionHolder, panel);
    }

    public final void toast(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public final void showError2(Throwable error) {
        String message = error.getMessage();
        toast(message == null || message.isEmpty() ? LocalizedStrings.getFormattedString(R.string.catalog_unavailable) : message);
    }

    // ---- loading ----

    /**
     * Runs work on the executor (ui DispatchRunnable 1); its result (or failure) goes to onSuccess
     * (onError) on the main handler unless a newer load started or the panel closed meanwhile
     * (ResultRunnable 4 and 5).
     */
    private void runAsync(X1.a_2 work, Function1 onSuccess, Function1 onError) {
        int me = ++this.generation;
        this.loading = true;
        // ResultRunnable casts to one ResultCallback alias; X1.l_2 is all of them.
        X1.l_2 success = onSuccess instanceof X1.l_2 ? (X1.l_2) onSuccess : new ClientSettings.Hook(null, onSuccess);
        X1.l_2 failure = onError instanceof X1.l_2 ? (X1.l_2) onError : new ClientSettings.Hook(null, onError);
        this.executor.execute(new DispatchRunnable(new CancelableScope(), work, this, me, success, failure, 1));
    }

    /** Drops the result of any load in flight. */
    public final void cancelLoading() {
        this.generation++;
        this.loading = false;
        if (this.feed != null) {
            this.feed.loading = false;
        }
    }

    public final void cancelPending() {
        cancelLoading();
    }

    /** Loads the first page of the current (or the entry) board; LoadResultConsumer 0 applies it. */
    public final void loadCatalog() {
        if (this.loading) {
            return;
        }
        this.state.searchMode = false;
        DiscoverConfig known = this.state.filter;
        DiscoverSelection selection = this.state.paging;
        java.util.Set seen = new java.util.LinkedHashSet(this.state.seen);
        runAsync(new X1.a_2() {
            @Override
            public Object a() {
                if (known == null) {
                    // The entry's genres and boards come with its first ranking page (ListingActionTask 0).
                    app.series.RankingPage first = ((app.series.RankingScreen) new ListingActionTask(SearchPanel.this, 0).run()).source;
                    return new DeferredResult(SearchPanel.this, first.source, first.body, null, seen, 0).a();
                }
                return new DeferredResult(SearchPanel.this, known, selection, null, seen, 0).a();
            }
        }, new LoadResultConsumer(this, 0), new LoadResultConsumer(this, 3));
    }

    /** Switches to another board of the current genre and loads its first page. */
    public final void selectCatalog(String boardId) {
        DiscoverConfig config = this.state.filter;
        if (config == null) {
            loadCatalog();
            return;
        }
        DiscoverSelection current = this.state.paging;
        this.state.paging = config.normalizeSelection(new DiscoverSelection(current.genre, boardId, Collections.emptyMap()));
        this.state.dirty = false;
        // A board shows its cards: the search field and results go.
        this.state.searchMode = false;
        clearResults();
        loadPage(1, null, true);
    }

    /**
     * Loads page (its cursor, null for the first) for the current selection. A new selection
     * (adopt) is applied by PageLoadCallback 1, which takes the window's config and redraws the
     * board tabs; another page of the same selection only records it (PageLoadCallback 0), and a
     * failure shows its message (ActionCallback 1).
     */
    private void loadPage(int page, DiscoverPagingCursor cursor, boolean adopt) {
        DiscoverConfig config = this.state.filter;
        DiscoverSelection selection = this.state.paging;
        java.util.Set seen = new java.util.LinkedHashSet(this.state.seen);
        this.state.page = page;
        runAsync(new DeferredResult(this, config, selection, cursor, seen, 0), new PageLoadCallback(this, page, adopt ? 1 : 0),
                adopt ? new LoadResultConsumer(this, 3) : showError());
    }

    // ActionCallback 1: a failed page load shows its own message.
    private ActionCallback showError() {
        return new ActionCallback(1, this, SearchPanel.class, "showError2", "showError2(Ljava/lang/Throwable;)V", 0, 0, 1);
    }

    /** Loads the page after window (again): the next page, and the retry of a failed page. */
    public final void navigateTo(DiscoverWindow window) {
        int page = this.state.page;
        java.util.Set seen = new java.util.LinkedHashSet(this.state.seen);
        int key = page;
        int next = window.problem != null ? page : page + 1;
        runAsync(new ReaderTask(this, window, seen, 2), new PageResultHandler(this, next, this.generation + 1, key), showError());
    }

    /**
     * Moves delta pages: a loaded page is shown at once; the page after the one shown is loaded
     * after its window (ActionTask 3), another one by its cursor.
     */
    public final void navigatePage(int delta) {
        int target = this.state.page + delta;
        if (target < 1 || this.loading) {
            return;
        }
        saveScrollState();
        DiscoverWindow loaded = this.state.pending.get(target);
        if (loaded != null) {
            this.state.page = target;
            renderCards(loaded.items, this.state.selected.get(target + 1) != null, null);
            return;
        }
        DiscoverPagingCursor cursor = this.state.selected.get(target);
        if (cursor == null) {
            toast(LocalizedStrings.getFormattedString(delta > 0 ? R.string.already_last : R.string.already_first));
            return;
        }
        DiscoverWindow shown = this.state.pending.get(this.state.page);
        if (delta == 1 && shown != null) {
            new ActionTask(3, this, shown).invoke();
            return;
        }
        loadPage(target, cursor, false);
    }

    /** The next page after the last one shown (the filter dialog's confirm). */
    public final void loadNextPage() {
        if (this.state.filter == null) {
            loadCatalog();
        } else {
            loadPage(1, null, true);
        }
    }

    /** Forgets every loaded page and card. */
    public final void clearResults() {
        cancelLoading();
        this.state.pending.clear();
        this.state.cache.clear();
        this.state.selected.clear();
        this.state.keys.clear();
        this.state.page = 1;
        this.itemViews.clear();
        this.cards.removeAllViews();
    }

    /** The filter button names the current selection. */
    public final void updateFilterLabel() {
        DiscoverConfig config = this.state.filter;
        if (config != null) {
            String text = LocalizedStrings.resolve(config.describeSelection(this.state.paging));
            this.filterButton.setText((TextUtils.isEmpty(text) ? LocalizedStrings.getFormattedString(R.string.all) : text) + "  \u203a");
            this.titleText.setText(LocalizedStrings.getFormattedString(R.string.discover_selected, LocalizedStrings.resolve(config.findBoard(this.state.paging).title)));
        }
    }

    /**
     * Shows the board tabs of the selected genre after the search tab. Tabs of the same boards
     * stay (one may hold focus) and only change their marks; another genre's boards replace them.
     */
    public final void renderFilters() {
        DiscoverConfig config = this.state.filter;
        styleTab(this.searchTab, this, this.state.searchMode, this.searchTab.hasFocus());
        List boards = config == null || config.genres.isEmpty() ? Collections.emptyList() : config.findGenre(this.state.paging).boards;
        boolean same = this.filterRow.getChildCount() == boards.size() + 1;
        for (int i = 0; same && i < boards.size(); i++) {
            same = ((DiscoverBoard) boards.get(i)).id.equals(this.filterRow.getChildAt(i + 1).getTag());
        }
        if (!same) {
            while (this.filterRow.getChildCount() > 1) {
                this.filterRow.removeViewAt(1);
            }
            View previous = this.searchTab;
            for (Object b : boards) {
                DiscoverBoard board = (DiscoverBoard) b;
                TextView tab = createText(LocalizedStrings.resolve(board.title), 16.0f);
                makeFocusable(tab);
                tab.setTag(board.id);
                tab.setOnKeyListener(new FocusKeyListener(tab, this, 0));
                tab.setOnClickListener(v -> new ActionTask(4, this, board).invoke());
                tab.setNextFocusLeftId(previous.getId());
                previous.setNextFocusRightId(tab.getId());
                this.filterRow.addView(tab);
                previous = tab;
            }
        }
        if (boards.isEmpty()) {
            return;
        }
        DiscoverBoard current = config.findBoard(this.state.paging);
        for (int i = 0; i < boards.size(); i++) {
            DiscoverBoard board = (DiscoverBoard) boards.get(i);
            TextView tab = (TextView) this.filterRow.getChildAt(i + 1);
            boolean selected = board.id.equals(current.id);
            styleTab(tab, this, selected, tab.hasFocus());
            tab.setOnFocusChangeListener(new FocusChangeWrapper(new FocusListener(tab, this, selected, 0), this, board, tab));
        }
        updateFilterLabel();
    }

    /** Shows the current page: its cards when loaded, else it is loaded. */
    public final void renderState() {
        this.searchRow.setVisibility(this.state.searchMode ? VISIBLE : GONE);
        if (this.state.searchMode && this.grid != null) {
            // The search results stay.
            return;
        }
        DiscoverWindow window = this.state.pending.get(this.state.page);
        if (window == null) {
            if (this.state.filter == null) {
                loadCatalog();
            } else {
                loadPage(this.state.page, this.state.selected.get(this.state.page), false);
            }
            return;
        }
        renderCards(window.items, this.state.selected.get(this.state.page + 1) != null, null);
    }

    /** The key a board page's focused card is remembered under. */
    public final String stateKey() {
        DiscoverSelection selection = this.state.paging;
        return selection.genre + "/" + selection.board + "/" + selection.values + "#" + this.state.page;
    }

    /**
     * Shows ranked items as cards, CARDS_PER_ROW a row; hasMore enables the next button. A stale
     * generation (an older load) is ignored.
     */
    public final void renderCards(List items, boolean hasMore, Integer forGeneration) {
        if (forGeneration != null && forGeneration.intValue() != this.generation) {
            return;
        }
        this.state.ready = true;
        // Focus moves caused by the rebuild itself start nothing (TabUpdateTask checks isActive).
        this.isActive = true;
        this.searchRow.setVisibility(this.state.searchMode ? VISIBLE : GONE);
        this.cardScroll.setVisibility(VISIBLE);
        if (this.grid != null) {
            this.grid.setVisibility(GONE);
        }
        this.currentKey = stateKey();
        this.cards.removeAllViews();
        this.itemViews.clear();
        this.state.keys.clear();
        LinearLayout row = null;
        List cardList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            RankedSeries ranked = (RankedSeries) items.get(i);
            SeriesInfo series = ranked.series;
            if (i % CARDS_PER_ROW == 0) {
                row = new LinearLayout(this.activity);
                this.cards.addView(row);
            }
            LinearLayout card = new LinearLayout(this.activity);
            card.setOrientation(VERTICAL);
            card.setId(View.generateViewId());
            card.setFocusable(true);
            card.setClickable(true);
            card.setTag(series.id);
            card.setPadding(dp(6), dp(6), dp(6), dp(6));
            card.setBackground(UiTheme.INSTANCE.getCardDrawable(this.activity, false));
            ImageView icon = new ImageView(this.activity);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(icon, new LayoutParams(-1, dp(120)));
            TextView title = createText(ranked.rank + ". " + series.title, 13.0f);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            card.addView(title);
            card.addView(createText(ranked.metric, 12.0f, UiTheme.TEXT_SECONDARY));
            card.setOnFocusChangeListener(new FocusHighlightListener(card, this, series.id, series, icon));
            card.setOnClickListener(new DialogClickListener(this, series.id, series, 0));
            card.setOnLongClickListener(new LongClickHandler(this, series, card, 0));
            card.setOnKeyListener(new KeyNavigationListener(this, items, i, card, CARDS_PER_ROW, items, this.previousButton, this.actionButton));
            LayoutParams params = new LayoutParams(0, -2, 1.0f);
            params.rightMargin = dp(8);
            params.bottomMargin = dp(8);
            row.addView(card, params);
            this.itemViews.put(series.id, card);
            this.state.keys.add(series.id);
            cardList.add(card);
            this.imageLoader.load(icon, series.cover);
        }
        this.previousButton.setFocusable(this.state.page > 1);
        this.actionButton.setFocusable(hasMore);
        this.previousButton.setAlpha(this.state.page > 1 ? 1.0f : 0.4f);
        this.actionButton.setAlpha(hasMore ? 1.0f : 0.4f);
        this.isActive = false;
        restoreFocusIfNeeded();
    }

    // ---- search ----

    /** Shows the search field instead of the boards. */
    public final void enterSearchMode() {
        this.state.searchMode = true;
        this.searchRow.setVisibility(VISIBLE);
        styleTab(this.searchTab, this, true, this.searchTab.hasFocus());
    }

    /** Starts a search for query (trimmed, 1 to 80 characters) in the results grid. */
    public final void submitSearch(String query) {
        String keyword = query == null ? "" : query.trim();
        if (keyword.isEmpty() || keyword.length() > 80) {
            enterSearchMode();
            this.searchInput.requestFocus();
            return;
        }
        enterSearchMode();
        if (!keyword.equals(this.searchInput.getText().toString())) {
            this.searchInput.setText(keyword);
        }
        cancelLoading();
        rememberSearch(keyword);
        this.state.keyword = keyword;
        this.state.query = keyword;
        this.state.loadCount = 0;
        this.expired = false;
        this.feed = new PageAggregator();
        this.state.cursor = this.feed;
        if (this.grid != null) {
            removeView(this.grid);
        }
        this.grid = new FocusGridView(this.activity, this.feed, this.imageLoader, new LoadResultConsumer(this, 1),
                new LibrarySyncAction(this.activity, 3), (app.events.ClickHandler) this::onResultFocused, new LoadResultConsumer(this, 2),
                new ListingActionTask(this, 7), new ListingActionTask(this, 8));
        this.cardScroll.setVisibility(GONE);
        addView(this.grid, indexOfChild(this.cardScroll) + 1, new LayoutParams(-1, 0, 1.0f));
        loadMore(true);
    }

    // Recent searches (HistoryTask 0 lists them): newest first, one per query, 20 kept as the library reads them back.
    private void rememberSearch(String keyword) {
        app.series.SeriesLibrary snapshot = this.library.snapshot();
        List searches = new ArrayList();
        searches.add(new app.series.RecentSearch(keyword, this.library.getContentType(), true));
        for (Object item : snapshot.searches) {
            if (searches.size() < 20 && !keyword.equals(((app.series.RecentSearch) item).query)) {
                searches.add(item);
            }
        }
        snapshot.searches = searches;
        this.library.persist("searches");
    }

    // The grid's eventSink: the focused result is the one the actions button acts on (ListingActionTask 4).
    private Object onResultFocused(Object position, Object series) {
        this.state.loadCount = (Integer) position;
        this.state.gridFocused = true;
        this.titleView.setText(((SeriesInfo) series).title);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Loads the next results page unless one is loading or none is left. force is a request of
     * the user (the grid's footer, or the first page): an expired search then starts again from
     * page 1; the automatic loads while scrolling never do.
     */
    public final void loadMore(boolean force) {
        PageAggregator pages = this.feed;
        if (pages == null || pages.loading) {
            return;
        }
        if (this.expired) {
            if (force) {
                submitSearch(this.state.keyword);
            }
            return;
        }
        if (!force && !pages.hasMore()) {
            return;
        }
        String keyword = this.state.keyword;
        pages.loading = true;
        runAsync(new ReaderTask(keyword, pages, this), new MultiActionHandler(2, pages, this), new StepAction(pages, this, keyword, 2));
    }

    public final void loadMore() {
        loadMore(false);
    }

    // ---- focus ----

    /** Remembers which card had focus on this board page, to come back to it. */
    public final void saveScrollState() {
        View focused = findFocus();
        if (focused != null && focused.getTag() instanceof String && this.itemViews.containsKey(focused.getTag())) {
            this.state.results.put(this.currentKey, focused.getTag());
        }
        if (this.grid != null) {
            this.state.focusedPosition = this.grid.getSelectedPosition();
        }
    }

    /** Focus back into the results: the grid in search mode, else the remembered (or first) card. */
    public final void restoreCardFocus() {
        this.suppressFocus = true;
        try {
            if (this.state.searchMode && this.grid != null && this.grid.getVisibility() == VISIBLE) {
                this.grid.focusPosition(this.state.focusedPosition, true);
                return;
            }
            Object id = this.state.results.get(this.currentKey);
            View card = id == null ? null : (View) this.itemViews.get(id);
            if (card == null && !this.itemViews.isEmpty()) {
                card = (View) this.itemViews.values().iterator().next();
            }
            if (card != null) {
                card.requestFocus();
            } else if (this.state.searchMode) {
                this.searchInput.requestFocus();
            } else {
                this.filterButton.requestFocus();
            }
        } finally {
            this.suppressFocus = false;
        }
    }

    /** DOWN from the main Search tab: the selected board's tab, or the search tab in search mode. */
    public final void focusTabs() {
        View target = this.searchTab;
        for (int i = 1; !this.state.searchMode && i < this.filterRow.getChildCount(); i++) {
            if (this.filterRow.getChildAt(i).isSelected()) {
                target = this.filterRow.getChildAt(i);
            }
        }
        target.requestFocus();
    }

    /** UP from a board tab: back to the cards when they had focus, else to the main navigation. */
    public final void restoreFocus() {
        if (this.state.loading || this.state.gridFocused) {
            restoreCardFocus();
        } else {
            this.mainNavigation.requestFocus();
        }
    }

    /**
     * After a re-render: focus goes back to the cards (or the grid) if they had it (state.loading
     * is set while a card is focused) and it is no longer on one; nothing while a dialog is open.
     */
    public final void restoreFocusIfNeeded() {
        if (this.destroyed || this.paused || this.tools.isLocked() || !(this.state.loading || this.state.searchMode)) {
            return;
        }
        View focused = findFocus();
        boolean onResult = focused != null && (this.itemViews.containsValue(focused) || (this.grid != null && this.grid.hasFocus()));
        if (!onResult && focused != this.searchInput && (focused == null || this.state.loading)) {
            restoreCardFocus();
        }
    }

    /** The search tab got focus (posted by FocusChangeHandler2): search mode with the field shown. */
    public final void onSearchTabFocused() {
        enterSearchMode();
    }
}
