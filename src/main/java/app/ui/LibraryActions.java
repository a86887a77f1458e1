/*
 * Runs one of two deferred library operations for a single series, chosen by kind. Kind 0 removes
 * all of the series' progress from the library snapshot, drops it from the id index and the
 * watched data, persists those keys and redraws the tab. Any other kind returns whatever the
 * activity's data provider fetches for the series id.
 */
package app.ui;

import com.lordavio.tv.MainActivity;

import java.util.ArrayList;

import app.function.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.series.BackupProgress;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;
import app.sync.DataParsers;

public final class LibraryActions implements Action {
    public final MainActivity activity;
    public final int kind;
    public final SeriesInfo item;

    public LibraryActions(MainActivity mainActivity, SeriesInfo seriesInfo, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.item = seriesInfo;
    }

    @Override // app.function.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                BookLibrary bookLibrary = mainActivity.library;
                // Reaching this before the activity has set up its library throws Kotlin's
                // uninitialized-property exception.
                if (bookLibrary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                String str = this.item.id;
                Intrinsics.checkNotNullParameter(str, "id");
                SeriesLibrary snapshot = bookLibrary.snapshot();
                Iterable items = snapshot.items;
                ArrayList remaining = new ArrayList();
                for (Object entry : items) {
                    if (!Intrinsics.areEqual(((BackupProgress) entry).series.id, str)) {
                        remaining.add(entry);
                    }
                }
                // A filtered copy replaces the list, and the id map is cleared as well, so both
                // views of progress agree.
                snapshot.items = remaining;
                snapshot.itemsById.remove(str);
                snapshot.watched = DataParsers.dropThrough(snapshot.watched, str);
                // Only the progress and watched keys are saved, matching the two structures
                // changed above.
                bookLibrary.persist("progress", "watched");
                MainActivity.showTab$default(mainActivity, false, false, false, false, null, 31);
                return Unit.INSTANCE;
            default:
                int i = MainActivity.REQUEST_CODE;
                return this.activity.getDataProvider().fetch(this.item.id);
        }
    }
}
