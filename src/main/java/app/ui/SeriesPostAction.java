package app.ui;

import android.view.View;

import com.lordavio.tv.MainActivity;

import app.series.SeriesDetail;

/**
 * A series menu choice run on the main handler after the menu closes; the kind picks the choice.
 * Kind 3 is the detail's more menu "not interested" entry.
 */
public final class SeriesPostAction implements Runnable {
    public final int kind;
    // The detail's view slots; g holds its more button, the menu's anchor.
    public final Y1.n_2 holder;
    public final MainActivity activity;
    public final SeriesDetail detail;
    public final String label;

    public SeriesPostAction(Y1.n_2 holder, MainActivity activity, SeriesDetail detail, String label, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
        this.detail = detail;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                BookLibrary library = this.activity.library;
                if (library == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // The series is hidden from later recommendation batches (the home feed skips
                // hidden ids).
                library.exclude(this.detail.series.id);
                // Focus goes back to the more button the menu was opened from.
                Object more = this.holder.g;
                if (more != null) {
                    ((View) more).requestFocus();
                }
                return;
            }
            default:
                return;
        }
    }
}
