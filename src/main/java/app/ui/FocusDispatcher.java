/*
 * A focus listener with two behaviours chosen by kind, and each first forwards the event to an
 * optional delegate. Kind 0 posts a deferred search-panel step when a view gains focus, provided
 * the panel is ready and not suppressing focus. Any other kind writes a series' title and subtitle
 * into the activity's status line.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.dispatch.DispatchRunnable;
import app.series.SeriesInfo;
import app.sync.ArrayUtils;
import app.sync.ListUtils;
import app.text.StringUtils;
import com.lordavio.tv.MainActivity;

import java.util.ArrayList;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final View.OnFocusChangeListener delegate;
    public final KeyEvent.Callback target;
    public final Object payload;

    public FocusDispatcher(View.OnFocusChangeListener delegate, KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        KeyEvent.Callback target = this.target;
        Object payload = this.payload;
        View.OnFocusChangeListener delegate = this.delegate;
        switch (this.kind) {
            case 0:
                SearchPanel panel = (SearchPanel) target;
                TextView it = (TextView) payload;
                // The delegate runs first, on both focus gain and focus loss, before this
                // listener's own handling.
                if (delegate != null) {
                    delegate.onFocusChange(view, hasFocus);
                }
                if (hasFocus && !panel.suppressFocus && panel.state.ready) {
                    // Posted to the main handler rather than run inline, so the panel step
                    // executes after the current focus change finishes.
                    panel.mainHandler.post(new DispatchRunnable(9, panel, it));
                    return;
                }
                return;
            default:
                MainActivity activity = (MainActivity) target;
                SeriesInfo s = (SeriesInfo) payload;
                int i = MainActivity.REQUEST_CODE;
                if (delegate != null) {
                    delegate.onFocusChange(view, hasFocus);
                }
                // Skipped entirely until the status text view exists.
                if (hasFocus && activity.statusText != null) {
                    String[] strArr = new String[2];
                    strArr[0] = s.title;
                    strArr[1] = activity.buildEpisodeSubtitle(s);
                    Iterable filterNotBlank = ArrayUtils.asList(strArr);
                    ArrayList visibleParts = new ArrayList();
                    // Blank parts are dropped before joining with a middle dot. For example, title
                    // A with subtitle B shows as A · B, and a blank subtitle leaves just A with no
                    // trailing separator.
                    for (Object part : filterNotBlank) {
                        String it2 = (String) part;
                        if (!StringUtils.isBlank(it2)) {
                            visibleParts.add(part);
                        }
                    }
                    activity.statusText.setText(ListUtils.join(visibleParts, " · ", null, 62));
                    return;
                }
                return;
        }
    }
}
