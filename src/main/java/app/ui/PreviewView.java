/*
 * Builds a vertical TV panel with a status row (a small title and a retry button) above a WebView
 * that shows one fixed url. The constructor creates and styles the views, configures the WebView
 * with restricted settings and its own download, chrome and page clients, and links focus between
 * the external navigation view, the button and the page. It then either restores a saved WebView
 * state or loads the url. loadPage and showFallback switch between the page state and the error
 * state through showingError and pendingLoad, both return early once released is set, and
 * getEntryId uses showingError to pick which view should take focus when entering the panel.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.Pair2;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewView extends LinearLayout {
    public final String url;
    public final TextView titleView;
    public final TextView actionButton;
    public final WebView webView;
    public final MainActivity activity;
    public final MainActionTask listener;
    public View navigation;
    public Pair2 restoredScrollPos;
    public boolean pendingLoad;
    public boolean showingError;
    public boolean released;

    public PreviewView(MainActivity activity, View navigation, MainActionTask listener, String url, Bundle savedState) {
        super(activity);
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.activity = activity;
        this.navigation = navigation;
        this.listener = listener;
        this.url = url;
        this.titleView = new TextView(activity);
        this.actionButton = new TextView(activity);
        this.webView = new WebView(activity);
        // Scroll position is read from the saved bundle under "tv.scrollX" and "tv.scrollY";
        // Bundle.getInt gives 0 for a missing key. restoredScrollPos stays null when there is no
        // saved state.
        this.restoredScrollPos = savedState == null ? null : new Pair2(Integer.valueOf(savedState.getInt("tv.scrollX")), Integer.valueOf(savedState.getInt("tv.scrollY")));
        setOrientation(1);
        setPadding(0, dp(8), 0, 0);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(16);
        titleView.setTextColor(UiTheme.TEXT_SECONDARY);
        titleView.setTextSize(12.0f);
        // A zero width with weight 1 lets the title take whatever width the retry button leaves,
        // at a fixed 32dp height.
        row.addView(titleView, new LinearLayout.LayoutParams(0, dp(32), 1.0f));
        actionButton.setText(LocalizedStrings.getFormattedString(R.string.retry));
        actionButton.setTextColor(UiTheme.TEXT_PRIMARY);
        actionButton.setTextSize(12.0f);
        actionButton.setId(View.generateViewId());
        actionButton.setFocusable(true);
        int horizontalPadding = dp(14);
        actionButton.setPadding(horizontalPadding, dp(6), horizontalPadding, dp(6));
        actionButton.setBackground(UiTheme.INSTANCE.getCardDrawable(activity, false));
        actionButton.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        actionButton.setOnClickListener(new ClickHandler(this, 0));
        // Up from the retry button goes to the external navigation view.
        actionButton.setNextFocusUpId(navigation.getId());
        row.addView(actionButton);
        addView(row);
        webView.setId(View.generateViewId());
        webView.setBackgroundColor(UiTheme.BACKGROUND);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // JavaScript and DOM storage are on; file and content access, automatic and multiple
        // windows, and zoom controls are off; media needs a user gesture, and safe browsing is on.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setSupportMultipleWindows(false);
        ws.setMediaPlaybackRequiresUserGesture(true);
        ws.setMixedContentMode(1);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        ws.setSafeBrowsingEnabled(true);
        // Third-party cookies are refused for this WebView only, through the shared CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setWebChromeClient(new DenyPermissionClient(0));
        webView.setWebViewClient(new GuardedWebViewClient(this));
        // A zero height with weight 1 makes the page fill the panel height left below the status
        // row.
        addView(webView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // Focus links: down from the button and down from navigation both go to the page, and up
        // from the page goes to navigation. Moving down from navigation therefore skips the button
        // unless it has been focused directly.
        actionButton.setNextFocusDownId(webView.getId());
        webView.setNextFocusUpId(navigation.getId());
        navigation.setNextFocusDownId(webView.getId());
        // WebView.restoreState returns null when it cannot restore, so a bad saved state falls
        // back to a fresh load, the same as having no saved state.
        if (savedState == null || webView.restoreState(savedState) == null) {
            loadPage();
        }
    }

    public final int dp(int value) {
        // The product is truncated, not rounded: with a density of 1.75, dp(14) gives 24.5, which
        // becomes 24, and dp(8) gives 14.
        return (int) (getResources().getDisplayMetrics().density * value);
    }

    public final int getEntryId() {
        // While the fallback is showing, the page is hidden, so entry focus goes to the retry
        // button.
        View view = this.showingError ? this.actionButton : this.webView;
        return view.getId();
    }

    public final void loadPage() {
        String url = this.url;
        WebView webView = this.webView;
        // After release, the page is never loaded again.
        if (this.released) {
            return;
        }
        this.showingError = false;
        this.pendingLoad = false;
        webView.setVisibility(0);
        TextView textView = this.titleView;
        // Uri.getHost returns null for urls without an authority, so the loading text then uses an
        // empty host.
        String host = Uri.parse(url).getHost();
        textView.setText(LocalizedStrings.getFormattedString(R.string.preview_loading, host == null ? "" : host));
        webView.loadUrl(url);
    }

    /** Hides the page and moves focus to the action button. */
    public static final void showFallback(PreviewView row) {
        // The same released guard applies, so a late failure callback cannot change a released
        // panel.
        if (row.released) {
            return;
        }
        row.showingError = true;
        row.pendingLoad = false;
        row.titleView.setText(LocalizedStrings.getFormattedString(R.string.preview_failed));
        // Visibility 8 (GONE) removes the page from layout, so only the status row stays visible.
        row.webView.setVisibility(8);
        row.actionButton.requestFocus();
    }
}
