/*
 * Implements the search-history button's two actions, chosen by kind. Kind 0 reads recent searches
 * from the library snapshot and drops repeated queries. It then shows either an empty-history
 * message or a choice list anchored to the history TextView. That list offers a clear option
 * backed by a new HistoryTask of kind 1. Any other kind asks for confirmation and passes a
 * ListingActionTask with code 13 as the confirm action.
 */
package app.ui;

import android.widget.TextView;

import app.series.RecentSearch;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class HistoryTask implements Function0 {
    public final int kind;
    public final SearchPanel viewModel;
    public final Ref.ObjectRef historyView;

    public HistoryTask(SearchPanel viewModel, Ref.ObjectRef historyView, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.historyView = historyView;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SearchPanel presenter = this.viewModel;
                Iterable searches = presenter.library.snapshot().searches;
                HashSet seenQueries = new HashSet<>();
                ArrayList distinct = new ArrayList<>();

                for (Object item : searches) {
                    // Keeps the first entry for each query text, so the choice list and the
                    // handler both see [x, y] for searches [x, y, x].
                    if (seenQueries.add(((RecentSearch) item).query)) {
                        distinct.add(item);
                    }
                }

                boolean empty = distinct.isEmpty();
                Ref.ObjectRef history = this.historyView;
                if (empty) {
                    ClientSettings tools = presenter.tools;
                    String title = LocalizedStrings.getString(R.string.history_title);
                    String message = LocalizedStrings.getString(R.string.history_empty_message);
                    tools.showMessage(title, message, (TextView) history.element);
                } else {
                    ClientSettings tools = presenter.tools;
                    String title = LocalizedStrings.getString(R.string.history_title);
                    // The same deduplicated list goes to MultiActionHandler, so choice index i
                    // maps to distinct entry i.
                    ArrayList queries = new ArrayList<>(L1.l_2.F(distinct));

                    for (RecentSearch search : (ArrayList<RecentSearch>) distinct) {
                        queries.add(search.query);
                    }

                    // The clear option reuses this presenter and view reference, so the
                    // confirmation dialog anchors to the same TextView.
                    tools.showChoices(title, queries, (TextView) history.element, new MultiActionHandler(3, presenter, distinct), LocalizedStrings.getString(R.string.history_clear), new HistoryTask(presenter, history, 1));
                }

                return Unit.INSTANCE;
            }
            default: {
                SearchPanel presenter = this.viewModel;
                ClientSettings tools = presenter.tools;
                String title = LocalizedStrings.getString(R.string.history_clear_title);
                String message = LocalizedStrings.getString(R.string.history_clear_message);
                tools.showConfirm(title, message, (TextView) this.historyView.element, new ListingActionTask(presenter, 13));
                return Unit.INSTANCE;
            }
        }
    }
}
