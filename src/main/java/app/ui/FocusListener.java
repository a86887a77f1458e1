/*
 * Routes view focus changes to one of five styling paths, picked by the kind fixed at
 * construction. Each path is passed the target view, the enabled flag, the stored payload and the
 * new focus state. Kind 2 wraps another listener and adds dimming itself, while the other kinds
 * delegate to static helpers on SearchPanel, DetailHost, EpisodePickerDialog or MainActivity.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View target;
    public final Object payload;
    public final boolean enabled;

    /**
     * The kind is taken as given: 0 and 1 cast the payload to SearchPanel or DetailHost, and any
     * value outside 0 to 3 goes to MainActivity's helper.
     */
    public FocusListener(View view, KeyEvent.Callback callback, boolean z, int i) {
        this.kind = i;
        this.target = view;
        this.payload = callback;
        this.enabled = z;
    }

    /**
     * The wrapped listener may be null; kind 2 checks for that before forwarding.
     */
    public FocusListener(View.OnFocusChangeListener onFocusChangeListener, TextView target, boolean enabled) {
        this.kind = 2;
        this.payload = onFocusChangeListener;
        this.target = target;
        this.enabled = enabled;
    }

    public FocusListener(TextView target, boolean enabled, EpisodePickerDialog dialog) {
        this.kind = 3;
        this.target = target;
        this.enabled = enabled;
        this.payload = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                SearchPanel.styleTab((TextView) this.target, (SearchPanel) this.payload, this.enabled, hasFocus);
                return;
            case 1:
                DetailHost.applyButtonStyle((TextView) this.target, (DetailHost) this.payload, this.enabled, hasFocus);
                return;
            case 2: {
                View.OnFocusChangeListener listener = (View.OnFocusChangeListener) this.payload;
                View view = this.target;
                // The wrapped listener runs before the alpha change.
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
                // Enabled views stay fully opaque. Disabled views drop to 0.4 alpha only while
                // unfocused, so they become fully visible when focused.
                view.setAlpha(this.enabled || hasFocus ? 1.0f : 0.4f);
                return;
            }
            case 3:
                EpisodePickerDialog.applyBackground((TextView) this.target, this.enabled, (EpisodePickerDialog) this.payload, hasFocus);
                return;
            default:
                MainActivity.applyFocusBackground(this.target, (MainActivity) this.payload, this.enabled, hasFocus);
                return;
        }
    }
}
