package app.ui;

import android.widget.CompoundButton;

/**
 * Writes each toggle straight to the "automatic" preference. apply() saves asynchronously and
 * reports no failure.
 */
public final class AutoPlayListener implements CompoundButton.OnCheckedChangeListener {
    public final ConnectionHolder settings;

    public AutoPlayListener(ConnectionHolder settings) {
        this.settings = settings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Y1.h_2.e(compoundButton, "<unused var>");
        settings.prefs.edit().putBoolean("automatic", isChecked).apply();
    }
}
