/*
 * Builds a comment panel for a dialog and starts paged comment loads. The constructor creates the
 * title, the vertical list container and a focusable action button whose focus, click and key
 * handling go to helper listeners that hold this controller. loadItems starts the next load only
 * when neither the panel nor the feed is loading, the executor is still running and the feed still
 * has a page to give. It hands the feed's last cursor to a DispatchRunnable on a single background
 * thread.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.dispatch.DispatchRunnable;
import app.series.CancelableScope;
import app.series.CommentFeed;
import app.series.ApiClient2;
import app.series.InteractionTarget;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PanelController {

    public final Dialog dialog;

    public final MainActivity activity;
    public final Handler handler;
    public final ExecutorService executor;
    public final CancelableScope cache;
    public final ApiClient2 repository;
    public final PageSelectListener toolsHost;
    public final PageActions listener;
    public final CommentFeed store;
    public final LinkedHashSet pendingIds;
    public final TextView titleView;
    public final LinearLayout container;
    public final View anchorView;
    public final TextView actionView;
    public boolean loading;
    /** Set once the panel's dialog has closed; pages that arrive later are dropped. */
    public boolean dismissed;

    public PanelController(MainActivity mainActivity, ClientSettings tools, TextView anchor, ApiClient2 repository, InteractionTarget commentTarget, PageSelectListener toolsHost, PageActions panelListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tools, "tools");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "anchor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        this.activity = mainActivity;
        this.anchorView = anchor;
        this.repository = repository;
        this.toolsHost = toolsHost;
        this.listener = panelListener;
        this.handler = new Handler(Looper.getMainLooper());
        // With one thread, loads run one at a time in submission order; once the executor is shut
        // down, loadItems starts nothing.
        this.executor = Executors.newSingleThreadExecutor();
        this.cache = new CancelableScope();
        this.store = new CommentFeed(commentTarget);
        this.dialog = new Dialog(mainActivity);
        this.pendingIds = new LinkedHashSet<>();

        TextView titleText = createTextView(LocalizedStrings.getString(R.string.search_play), 20.0f);
        this.titleView = titleText;

        LinearLayout list = new LinearLayout(mainActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        this.container = list;

        TextView actionButton = createTextView(LocalizedStrings.getString(R.string.playback_paused), 14.0f);
        // generateViewId gives an id that no other generated view in the process shares.
        actionButton.setId(View.generateViewId());
        // The button is focusable both normally and in touch mode, so it can take focus without
        // being touched.
        actionButton.setFocusable(true);
        actionButton.setFocusableInTouchMode(true);
        actionButton.setMinHeight(dpToPx(40));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        actionButton.setOnFocusChangeListener(new FocusHighlighter(1, actionButton, this));
        actionButton.setOnClickListener(new ClickActionListener(0, this));
        actionButton.setOnKeyListener(new KeyHandler(0, this));
        this.actionView = actionButton;
    }

    public final int dpToPx(int dp) {
        // Scales by the display density and truncates: with density 2.75, 40 dp gives 110 px and
        // 10 dp gives 27 px (27.5 cut down).
        return (int) (dp * this.activity.getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(String text, float textSize) {
        TextView textView = new TextView(this.activity);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(UiTheme.TEXT_PRIMARY);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /** Hands a new comment total (null: unknown) to the host, which shows it on its comment button. */
    public final void onTotalChanged(Long total) {
        this.toolsHost.invoke(total);
    }

    /**
     * The feed is marked loading before the task is submitted, so a second call in the meantime
     * returns early instead of queueing a duplicate load.
     */
    public final void loadItems() {
        // Both the panel flag and the feed flag must be false, and the panel still open (its loader not shut down), before a new load starts.
        if (!this.loading && !this.executor.isShutdown()) {
            CommentFeed commentFeed = this.store;
            if (!commentFeed.loading) {
                // Nothing more to load once the feed has finished without a cursor.
                if (commentFeed.finished && (String) commentFeed.lastCursor == null) {
                    return;
                }
                commentFeed.loading = true;
                // While the load runs, the button shows the playback_paused string.
                String string = LocalizedStrings.getString(R.string.playback_paused);
                this.actionView.setText(string);
                // When the feed is not finished and has no cursor, the load is submitted with a
                // null cursor.
                String cursor = (String) commentFeed.lastCursor;
                // DispatchRunnable mode 7 carries this controller and the cursor onto the executor
                // thread.
                this.executor.submit(new DispatchRunnable(7, this, cursor));
            }
        }
    }

}
