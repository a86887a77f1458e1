/*
 * Overlay built entirely in code: a full-size gradient backdrop, a centered card with an icon,
 * title, subtitle and thin progress bar, and a small corner spinner. The overlay starts hidden.
 * show picks one of three layouts: a full card, a progress-only card, or a short notice that posts
 * a delayed DispatchTask2 after 350 ms. A generation counter is bumped by show, cancelHide and
 * detachment. Each of these first removes the pending task, so at most one task is queued at a
 * time.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.text.StringUtils;
import com.lordavio.tv.R;

public final class CoverOverlayView extends FrameLayout {
    /**
     * Incremented on each show, cancelHide and detach. Each DispatchTask2 is built with the value
     * current at its posting.
     */
    public int generation;
    /**
     * The pending delayed task, or null. It is removed from the view's queue before anything
     * replaces it.
     */
    public DispatchTask2 hideTask;
    public boolean coverVisible;
    public final FrameLayout root;
    public final LinearLayout card;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar spinner;
    public final ProgressBar progressBar;

    public CoverOverlayView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout frameLayout = new FrameLayout(context);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        UiTheme uiTheme = UiTheme.INSTANCE;
        // Gradient runs top-left to bottom-right, from a fixed RGB color to the theme background.
        frameLayout.setBackground(new GradientDrawable(orientation, new int[]{Color.rgb(26, 48, 76), UiTheme.BACKGROUND}));
        this.root = frameLayout;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setPadding(dp(20), dp(16), dp(20), dp(16));
        linearLayout.setBackground(uiTheme.getOverlayDrawable(context));
        this.card = linearLayout;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_app_mark);
        imageView.setImportantForAccessibility(2);
        this.icon = imageView;
        TextView textView = new TextView(context);
        textView.setTextColor(UiTheme.TEXT_PRIMARY);
        textView.setGravity(17);
        textView.setTypeface(null, 1);
        textView.setMaxLines(2);
        textView.setIncludeFontPadding(false);
        this.title = textView;
        TextView textView2 = new TextView(context);
        textView2.setTextColor(UiTheme.TEXT_SECONDARY);
        textView2.setTextSize(13.0f);
        textView2.setGravity(17);
        textView2.setMaxLines(3);
        textView2.setIncludeFontPadding(false);
        this.subtitle = textView2;
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The tint is a packed ARGB color int, and the spinner is drawn at 65% alpha.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        progressBar.setAlpha(0.65f);
        this.spinner = progressBar;
        ProgressBar progressBar2 = new ProgressBar(context, null, 16842872);
        progressBar2.setIndeterminate(true);
        progressBar2.setIndeterminateTintList(ColorStateList.valueOf(UiTheme.ACCENT));
        this.progressBar = progressBar2;
        setFocusable(false);
        setClickable(false);
        // Starts GONE and neither focusable nor clickable, so the overlay takes no input until it
        // is shown.
        setVisibility(8);
        addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        // The card is 360 dp wide, as tall as its content, and centered in the overlay.
        addView(linearLayout, new FrameLayout.LayoutParams(dp(360), -2, 17));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(54), dp(54));
        layoutParams.bottomMargin = dp(14);
        linearLayout.addView(imageView, layoutParams);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.topMargin = dp(10);
        linearLayout.addView(textView2, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dp(132), dp(4));
        layoutParams3.topMargin = dp(16);
        linearLayout.addView(progressBar2, layoutParams3);
        // Corner spinner is 20 dp square, with 24 dp right and bottom margins.
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(dp(20), dp(20), 8388693);
        layoutParams4.rightMargin = dp(24);
        layoutParams4.bottomMargin = dp(24);
        addView(progressBar, layoutParams4);
    }

    /**
     * Default-argument helper driven by the bits of i. Bit 2 replaces str2 with "", bit 4 forces z
     * to false and bit 16 forces z3 to false; z2 is always passed through. For example, i = 6
     * calls show(str, "", false, z2, z3).
     */
    public static void showWithDefaults(CoverOverlayView coverOverlayView, String str, String str2, boolean z, boolean z2, boolean z3, int i) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        coverOverlayView.show(str, str2, (i & 4) != 0 ? false : z, z2, (i & 16) != 0 ? false : z3);
    }

    public final void cancelHide() {
        this.generation++;
        DispatchTask2 r = this.hideTask;
        if (r != null) {
            removeCallbacks(r);
        }
        this.hideTask = null;
        setVisibility(8);
        this.spinner.setVisibility(8);
        this.coverVisible = false;
    }

    /**
     * Truncates toward zero. For example, 20 dp is 30 px at density 1.5 and 52 px at density
     * 2.625.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * z2 alone decides the backdrop and coverVisible. z combined with z3 gives the progress-only
     * layout, and z without z3 gives the short notice.
     */
    public final void show(String str, String str2, boolean z, boolean z2, boolean z3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "description");
        this.generation++;
        DispatchTask2 r = this.hideTask;
        if (r != null) {
            removeCallbacks(r);
        }
        this.hideTask = null;
        this.coverVisible = z2;
        this.root.setVisibility(z2 ? 0 : 8);
        boolean isProgressOnly = z && z3;
        // The card is hidden only when z is true and z3 false. In that case the title is also
        // emptied, leaving just the backdrop (if z2 is true) and the delayed task.
        this.card.setVisibility(z && !isProgressOnly ? 8 : 0);
        // The icon and thin progress bar appear only in the progress-only layout, which also
        // enlarges the title from 16 to 20 sp.
        this.icon.setVisibility(isProgressOnly ? 0 : 8);
        this.progressBar.setVisibility(isProgressOnly ? 0 : 8);
        this.title.setTextSize(isProgressOnly ? 20.0f : 16.0f);
        this.title.setText((!z || isProgressOnly) ? str : "");
        this.subtitle.setText(str2);
        // Subtitle is hidden whenever the description is blank.
        this.subtitle.setVisibility(StringUtils.isBlank(str2) ? 8 : 0);
        this.spinner.setVisibility(8);
        setVisibility(0);
        // Only the short-notice case posts a task. It is built with the generation just
        // incremented and runs after 350 ms.
        if (z) {
            if (!isProgressOnly) {
                int nextGeneration = this.generation;
                DispatchTask2 r2 = new DispatchTask2(nextGeneration, this);
                postDelayed(r2, 350);
                this.hideTask = r2;
            }
        }
    }

    public final boolean getCoverVisible() {
        return this.coverVisible;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Removing the pending task before detaching means it will not run after the view leaves
        // the window. The generation is bumped here as in show and cancelHide.
        this.generation++;
        DispatchTask2 r = this.hideTask;
        if (r != null) {
            removeCallbacks(r);
        }
        this.hideTask = null;
        super.onDetachedFromWindow();
    }
}
