/*
 * Merges a freshly loaded danmaku page into the view. The controller's active flag is cleared,
 * durationMs takes the timestamp given at construction, and lastSeekTime moves to the page's
 * untilMs. The view's list becomes old plus new entries, deduplicated by id, sorted with
 * TimestampComparator(3) and cut to the last 3000.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.function.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.series.DanmakuEntry;
import app.series.DanmakuPage;
import app.sync.ListUtils;

public final class PageLoadHandler implements X1.l_2 {
    public final PlayerOverlayController owner;
    public final long timestamp;

    public PageLoadHandler(PlayerOverlayController playerOverlayController, long j) {
        this.owner = playerOverlayController;
        this.timestamp = j;
    }

    @Override // app.function.ResultCallback
    public final Object apply(Object obj) {
        DanmakuPage danmakuPage = (DanmakuPage) obj;
        Intrinsics.checkNotNullParameter(danmakuPage, "page");
        PlayerOverlayController playerOverlayController = this.owner;
        playerOverlayController.active = false;
        playerOverlayController.durationMs = this.timestamp;
        playerOverlayController.lastSeekTime = danmakuPage.untilMs;
        DanmakuView danmakuView = playerOverlayController.danmakuView;
        danmakuView.getClass();
        ArrayList arrayListConcat = ListUtils.concat(danmakuView.items, danmakuPage.items);
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = arrayListConcat.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // HashSet.add returns false for an id already seen, so the first occurrence wins
                // and existing entries beat copies from the page.
                if (hashSet.add(((DanmakuEntry) next).id)) {
                    arrayList.add(next);
                }
            } else {
                // e.g. 2900 old plus 200 new unique entries gives 3100 after sorting, and takeLast
                // drops the first 100 in sort order.
                danmakuView.items = ListUtils.takeLast(3000, ListUtils.sortedWith(arrayList, new TimestampComparator(3)));
                Set setKeySet = danmakuView.measuredCache.keySet();
                Iterable list = danmakuView.items;
                HashSet hashSet2 = new HashSet();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    hashSet2.add(((DanmakuEntry) it2.next()).id);
                }
                // retainAll on the key-set view removes map entries for ids no longer listed, so
                // dropped entries lose their cached measurements before layout is marked dirty.
                setKeySet.retainAll(hashSet2);
                danmakuView.layoutDirty = true;
                danmakuView.invalidate();
                return Unit.INSTANCE;
            }
        }
    }
}
