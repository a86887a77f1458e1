/*
 * On a load error, removes the detail overlay from its container and shows an error state there,
 * with a ViewFocusAction built from the activity, the series and both flags.
 */
package app.ui;

import android.widget.LinearLayout;

import com.lordavio.tv.MainActivity;

import app.series.SeriesInfo;

public final class ViewErrorHandler implements X1.Function1 {
    public final CoverOverlayView content;
    public final LinearLayout container;
    public final MainActivity activity;
    public final SeriesInfo config;
    public final boolean animate;
    public final boolean compact;

    public ViewErrorHandler(CoverOverlayView content, LinearLayout container, MainActivity activity, SeriesInfo config, boolean animate, boolean compact) {
        this.content = content;
        this.container = container;
        this.activity = activity;
        this.config = config;
        this.animate = animate;
        this.compact = compact;
    }

    public final Object b(Object value) {
        Throwable problem = (Throwable) value;
        int requestCode = MainActivity.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(problem, "problem");
        content.cancelHide();
        container.removeView(content);
        MainActivity owner = activity;
        // detailView is cleared only if it still points at this overlay, so a different detail
        // view set meanwhile is kept.
        if (owner.detailView == content) {
            owner.detailView = null;
        }
        owner.showErrorState(container, problem, new ViewFocusAction(owner, config, animate, compact));
        return kotlin.Unit.INSTANCE;
    }
}
