/*
 * Gives small callbacks of four interfaces one class with two captured objects. accept delivers a
 * pair's two items and an outcome to a ResultSink; handle either dispatches a named event or
 * notifies a batch with an outcome, chosen by $tag; invoke fetches the next search page; forwardTo
 * subscribes a target while wrapping the upstream callback. Only handle reads $tag, so the other
 * methods always cast first and second the same way.
 */
package app.ui;

import app.concurrent.ForwardingCallback;
import app.data.ItemPair;
import app.dispatch2.Acceptor;
import app.dispatch2.Forwarder;
import app.dispatch2.Handler;
import app.events.EventBatch;
import app.events.EventDispatcher;
import app.events.EventListener;
import app.media.Callback;
import app.media.Subscription;
import app.net.Outcome;
import app.net.ResultSink;
import app.series.AllSearchCursor;
import app.series.AllSearchPage;
import app.series.ApiClient2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Several small callbacks in one class; $tag picks the behaviour where an interface is shared.
public final class TaggedAction implements Function2, Acceptor, Handler, Forwarder {
    public final int $tag;
    public final Object first;
    public final Object second;

    public TaggedAction(int tag, Object first, Object second) {
        $tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * This constructor presets tag 3, which makes handle dispatch the event name to each listener.
     */
    public TaggedAction(EventBatch batch, String name, long start, long duration) {
        $tag = 3;
        first = batch;
        second = name;
    }

    @Override
    public void accept(Object arg) {
        ItemPair pair = (ItemPair) first;
        Outcome outcome = (Outcome) second;
        ((ResultSink) arg).deliver(pair.first, pair.second, outcome);
    }

    @Override
    public void handle(Object arg) {
        switch ($tag) {
            case 3: {
                EventBatch batch = (EventBatch) first;
                String event = (String) second;
                EventListener listener = (EventListener) arg;
                listener.dispatch(batch, event);
                return;
            }
            // Every tag other than 3 treats second as an Outcome and reports it with the batch.
            default: {
                EventBatch batch = (EventBatch) first;
                Outcome outcome = (Outcome) second;
                ((EventListener) arg).notifyBatch(batch, outcome);
            }
        }
    }

    @Override
    public Object invoke(Object cursor, Object page) {
        SearchPanel outer = (SearchPanel) first;
        String query = (String) second;
        AllSearchCursor currentCursor = (AllSearchCursor) cursor;
        AllSearchPage currentPage = (AllSearchPage) page;
        ApiClient2 client = outer.apiClient;
        client.getClass();
        Intrinsics.checkNotNullParameter(query, "keyword");
        AllSearchCursor nextCursor = currentCursor;
        // The next cursor is taken from the previous page when that page has one; on the first
        // call, when the page is null, the given cursor is used.
        if (currentPage != null && currentPage.cursor != null) {
            nextCursor = currentPage.cursor;
        }
        // Every search request for this panel goes through the panel's apiClient with the keyword
        // and a fixed 11.
        return client.fetchSearch(query, nextCursor, 11);
    }

    @Override
    public void forwardTo(Object target, Callback upstream) {
        EventDispatcher owner = (EventDispatcher) first;
        Subscription subscription = (Subscription) second;
        ((EventListener) target).subscribe(subscription, new ForwardingCallback(upstream, owner.delegate));
    }
}
