/*
 * Callback whose invoke does one of two unrelated jobs, chosen by kind. Kind 0 shows an update
 * message on a ConnectionHolder and may open its dialog. Any other kind treats the result as an
 * index into FrameMode.modes. It stores that mode in the library settings, pushes the matching
 * resize mode to the player views and rewrites a label.
 */
package app.ui;

import android.content.res.Resources;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import kotlin.Unit;
import app.functions.ResultCallback;
import app.player.InvalidatableView;
import kotlin.jvm.internal.Intrinsics;
import app.series.AppUpdate;
import app.series.BackupSettings;
import app.series.FrameMode;

public final class PlaybackSettingsAction implements ResultCallback {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int kind; // 0: result for a ConnectionHolder; any other value: index of the chosen frame mode.

    /**
     * What first and second must hold depends on kind: a ConnectionHolder and an AppUpdate for
     * kind 0, otherwise a MainActivity and a TextView; invoke casts them and throws
     * ClassCastException on a mismatch.
     */
    public PlaybackSettingsAction(int i, Object first, Object second, boolean flag) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 ignores the value argument.
        switch (this.kind) {
            case 0:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                AppUpdate update = (AppUpdate) this.second;
                boolean z = this.flag;
                connectionHolder.connecting = true;
                Resources resources = LocalizedStrings.appResources;
                connectionHolder.setStatusText(LocalizedStrings.getFormattedString(R.string.update_confirm_message, update.versionName, update.notes));
                connectionHolder.refresh();
                // The target version is recorded and focus refreshed only when the condition
                // holds, no action is pending, and either flag is set or the user put the
                // update off.
                if (((Boolean) connectionHolder.promptEnabled.invoke()).booleanValue() && connectionHolder.pendingAction == null && (z || connectionHolder.wasDismissed(update))) {
                    connectionHolder.lastPromptedVersion = update.versionCode;
                    connectionHolder.showDialog(connectionHolder.activity.getCurrentFocus(), false);
                }
                return Unit.INSTANCE;
            default:
                MainActivity activity = (MainActivity) this.first;
                TextView textView = (TextView) this.second;
                boolean z2 = this.flag;
                // The value must be an Integer that is a valid index into FrameMode.modes, or the
                // cast or get throws.
                int iIntValue = ((Integer) value).intValue();
                BookLibrary library = activity.library;
                // A library that was never set throws the Kotlin uninitialized-property exception
                // rather than returning.
                if (library == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                FrameMode mode = (FrameMode) FrameMode.modes.get(iIntValue);
                // Choosing the mode already stored skips the settings copy and the save, but the
                // resize modes and label below are still refreshed.
                if (mode != library.snapshot().settings.frame) {
                    library.snapshot().settings = BackupSettings.copy(library.snapshot().settings, 0, 0.0f, false, null, mode, null, 47);
                    library.saveValue(mode.name(), "frameMode");
                }
                // The ad slot and the banner's video view each get the same resize mode from
                // getQualityIndex, and each is skipped when absent.
                InvalidatableView invalidatableView = activity.adSlot;
                if (invalidatableView != null) {
                    invalidatableView.setResizeMode(activity.getQualityIndex());
                }
                PlayerOverlayView playerOverlayView = activity.bannerSlot;
                if (playerOverlayView != null) {
                    InvalidatableView video = playerOverlayView.getVideo();
                    if (video != null) {
                        video.setResizeMode(activity.getQualityIndex());
                    }
                }
                // A text view tagged "playback-settings" keeps its text. Any other gets a scope
                // prefix followed by the stored frame label: the global prefix when flag is true,
                // the per-series prefix when it is false.
                if (!Intrinsics.areEqual(textView.getTag(), "playback-settings")) {
                    String strString = z2 ? LocalizedStrings.getString(R.string.settings_scope_global) : LocalizedStrings.getString(R.string.settings_scope_per_series);
                    BookLibrary library2 = activity.library;
                    if (library2 != null) {
                        // The settings are read again here, so the label shows the mode just
                        // saved.
                        textView.setText(strString + LocalizedStrings.resolveText(0, library2.snapshot().settings.frame.label));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                return Unit.INSTANCE;
        }
    }
}
