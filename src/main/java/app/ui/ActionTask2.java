/*
 * Runs one of four small deferred actions, chosen by kind, on a target object with an integer
 * index, both fixed at construction. Kind 0 passes the index to an episode picker's source
 * callback. Kind 1 moves the activity forward one page, and kind 2 refreshes overlay labels. Any
 * other kind returns a new label list with the entry at the index checkmarked.
 */
package app.ui;

import com.lordavio.tv.MainActivity;

import java.util.ArrayList;

import app.function.Action;
import kotlin.Unit;
import app.sync.ArrayUtils;

public final class ActionTask2 implements X1.a_2 {
    public final int index;
    public final int kind;
    public final Object target;

    public ActionTask2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // app.function.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((EpisodePickerDialog) this.target).episodeSource.invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = mainActivity.pageIndex;
                // The stored index is an upper bound, so repeated invocations stop at that page;
                // e.g. pageIndex 2 with index 3 moves to page 3, and a second call does nothing.
                if (i < this.index) {
                    int i2 = i + 1;
                    mainActivity.pageIndex = i2;
                    mainActivity.changePage(false, Direction.NEXT);
                }
                return Unit.INSTANCE;
            case 2:
                PlayerOverlayController playerOverlayController = (PlayerOverlayController) this.target;
                int i3 = this.index;
                // The index captured at creation must still equal the controller's current
                // reloadCount, so a task created before the count changed leaves the labels alone.
                if (playerOverlayController.reloadCount == i3) {
                    playerOverlayController.updateLabels();
                }
                return Unit.INSTANCE;
            default:
                ArrayList labels = (ArrayList) this.target;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(labels, 10));
                int i5 = 0;
                for (Object obj : labels) {
                    int i6 = i5 + 1;
                    // The counter can only go negative after int overflow, and then an exception
                    // is thrown.
                    if (i5 < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj;
                    // The entry at the index gets a checkmark prefix and every other entry four
                    // spaces; e.g. index 1 over [A, B] gives "    A" and "✓  B".
                    arrayList.add((i5 == this.index ? "✓  " : "    ") + str);
                    i5 = i6;
                }
                return arrayList;
        }
    }
}
