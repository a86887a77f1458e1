/*
 * Fills the shared items list with up to ten ranked series, drawing first from pendingGroups and
 * taking further ranking pages when those run dry. All state is held in the holder objects passed
 * in, whose g values a() reads and replaces, so the caller sees the new pending groups, raw next
 * reference, done flag, status message and latest page source and body after it returns. A page
 * already held in nextRef is used before the decoder is asked for one.
 */
package app.series;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.util2.MediaUtils;

public final class AllSearchLoader implements X1.a_2 {
    public final ArrayList items;
    public final Y1.n_2 pendingGroups;
    public final java.util.Set seenIds;
    public final Y1.k_2 done;
    public final Y1.n_2 statusMessage;
    public final Y1.n_2 nextRef;
    public final X1.l_2 decoder;
    public final Y1.n_2 rawNext;
    public final Y1.n_2 currentSource;
    public final Y1.n_2 currentBody;

    public AllSearchLoader(ArrayList items, Y1.n_2 pendingGroups, java.util.Set seenIds, Y1.k_2 done, Y1.n_2 statusMessage, Y1.n_2 nextRef, X1.l_2 decoder, Y1.n_2 rawNext, Y1.n_2 currentSource, Y1.n_2 currentBody) {
        this.items = items;
        this.pendingGroups = pendingGroups;
        this.seenIds = seenIds;
        this.done = done;
        this.statusMessage = statusMessage;
        this.nextRef = nextRef;
        this.decoder = decoder;
        this.rawNext = rawNext;
        this.currentSource = currentSource;
        this.currentBody = currentBody;
    }

    @Override
    public final java.lang.Object a() {
        int round = 0;
        // Fills items with up to 10 distinct, not yet seen entries, fetching further pages as needed.
        while (items.size() < 10) {
            ThreadLocal local = ThreadContext.current;
            MediaUtils.ensureActive();
            if (!((Collection) pendingGroups.g).isEmpty()) {
                // Series whose id is already in seenIds are dropped first; repeats within the
                // group are then removed keeping the first occurrence.
                ArrayList unseen = new ArrayList();
                for (Object element : (Iterable) pendingGroups.g) {
                    if (!seenIds.contains(((RankedSeries) element).series.id)) {
                        unseen.add(element);
                    }
                }
                HashSet distinctIds = new HashSet();
                ArrayList distinct = new ArrayList();
                for (Object element : unseen) {
                    if (distinctIds.add(((RankedSeries) element).series.id)) {
                        distinct.add(element);
                    }
                }
                // The limit passed is the room still left; with 7 items it is 3.
                List chunk = L1.j_2.a0(distinct, 10 - items.size());
                L1.p_2.H(items, chunk);
                ArrayList chunkIds = new ArrayList(L1.l_2.F(chunk));
                Iterator iterator = chunk.iterator();
                while (iterator.hasNext()) {
                    chunkIds.add(((RankedSeries) iterator.next()).series.id);
                }
                L1.p_2.H(seenIds, chunkIds);
                // pendingGroups is rebuilt from the deduplicated list and the chunk size, so later
                // passes no longer see the ids filtered out above.
                pendingGroups.g = L1.j_2.N(distinct, chunk.size());
                if (items.size() == 10) {
                    break;
                }
            }
            // done is checked only after the pending groups are drained, so the groups of the last
            // page are still used.
            if (done.g) {
                break;
            }
            // Pages are taken while round is 0 to 5, counting one taken from nextRef; at 6 a retry
            // status message is set instead.
            int nextRound = round + 1;
            // At most six pages are fetched.
            if (round >= 6) {
                statusMessage.g = "榜单尚未加载完整，请重试";
                break;
            }
            RankingPage page = (RankingPage) nextRef.g;
            if (page != null) {
                // Clearing nextRef means a prefetched page is used only once, and later rounds
                // pass rawNext to the decoder.
                nextRef.g = null;
            } else {
                page = (RankingPage) decoder.b(rawNext.g);
            }
            currentSource.g = page.source;
            currentBody.g = page.body;
            Object next = rawNext.g = page.next;
            pendingGroups.g = page.groups;
            // A null next reference marks the last page.
            done.g = next == null;
            round = nextRound;
        }
        return kotlin.Unit.INSTANCE;
    }
}
