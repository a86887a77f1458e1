/*
 * Writes the switch's checked state under the "automatic" key in the holder's shared preferences
 * on every change. apply() saves in the background, so the new value is in memory but not yet on
 * disk when this returns.
 */
package app.ui;

import android.widget.CompoundButton;

public final class AutoPlayListener implements CompoundButton.OnCheckedChangeListener {
    public final ConnectionHolder settings;

    public AutoPlayListener(ConnectionHolder settings) {
        this.settings = settings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        settings.prefs.edit().putBoolean("automatic", isChecked).apply();
    }
}
