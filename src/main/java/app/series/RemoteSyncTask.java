/*
 * Runs one of two paged account fetches, chosen by mode, and stores what
 * SeriesAdapter.fetchPagedList returns in the shared resultFlag. Parsed entries are appended to
 * the caller's items list through a ShelfJsonParser.
 */
package app.series;

import app.callbacks.Action;
import app.core.Pair2;
import kotlin.Unit;
import app.runtime.FlagHolder;
import app.sync.MapUtils;

import java.util.ArrayList;

public final class RemoteSyncTask implements Action {

    public final int mode;

    public final FlagHolder resultFlag;

    public final ArrayList items;

    public final SeriesAdapter adapter;

    public final AccountSession session;

    public RemoteSyncTask(FlagHolder resultFlag, ArrayList items, SeriesAdapter adapter, AccountSession session, int mode) {
        this.mode = mode;
        this.resultFlag = resultFlag;
        this.items = items;
        this.adapter = adapter;
        this.session = session;
    }

    @Override // app.callbacks.Action
    public final Object call() {
        switch (this.mode) {
            // Mode 0 fetches the bookshelf with page size 100 and pairs it with parser mode 1, the
            // collected-series branch.
            case 0:
                FlagHolder flagHolder = this.resultFlag;
                ArrayList arrayList = this.items;
                SeriesAdapter seriesAdapter = this.adapter;
                flagHolder.value = SeriesAdapter.fetchPagedList(seriesAdapter, this.session, "/reading/bookapi/bookshelf/video/info/v", MapUtils.singleEntryMap(new Pair2("count", "100")), new ShelfJsonParser(arrayList, seriesAdapter, 1));
                break;
            // Any other mode requests user actions with the shown type filters and page size 50,
            // parsed by parser mode 0, the liked-videos branch.
            default:
                FlagHolder flagHolder2 = this.resultFlag;
                ArrayList arrayList2 = this.items;
                SeriesAdapter seriesAdapter2 = this.adapter;
                flagHolder2.value = SeriesAdapter.fetchPagedList(seriesAdapter2, this.session, "/reading/ugc/action/mget/v", MapUtils.mapOf(new Pair2("action_type", "3"), new Pair2("object_type_list", "6,15"), new Pair2("count", "50")), new ShelfJsonParser(arrayList2, seriesAdapter2, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
