package app.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.series.PageAggregator;
import app.series.SearchResult;
import app.series.SearchText;
import app.series.SeriesInfo;
import com.lordavio.tv.R;

/**
 * One card per result plus a single trailing status row, so the count is items.size() + 1.
 */
public final class ResultGridAdapter extends Q0.D_2 {
    public final FocusGridView owner;

    public ResultGridAdapter(FocusGridView owner) {
        super();
        this.owner = owner;
        // Stable ids can only be switched on before any observer registers, otherwise construction
        // throws.
        if (!a.a()) {
            this.b = true;
            return;
        }
        throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }

    @Override
    public final int a() {
        return this.owner.state.items.size() + 1;
    }

    @Override
    public final long b(int i) {
        if (i == this.owner.state.items.size()) {
            // Cards use their position, 0 to size-1, as id, so Long.MAX_VALUE never collides with
            // the status row's id.
            return Long.MAX_VALUE;
        }
        return (long) i;
    }

    @Override
    public final int c(int i) {
        // View type 1 is the status row and 0 is a card. e() relies on the same numbering.
        return i == this.owner.state.items.size() ? 1 : 0;
    }

    @Override
    public final void d(Q0.Y_2 y_2, int i) {
        if (y_2 instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) y_2;
            SearchResult searchResult = (SearchResult) this.owner.state.items.get(i);
            TextView textView = cardViewHolder.footer;
            TextView textView2 = cardViewHolder.subtitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResult, "result");
            SearchText searchText = searchResult.title;
            SearchText searchText2 = searchResult.genre;
            SearchText searchText3 = searchResult.description;
            cardViewHolder.updateLayout();
            View view = cardViewHolder.container;
            SeriesInfo seriesInfo = searchResult.series;
            String str = seriesInfo.id;
            String str2 = seriesInfo.badge;
            view.setTag(str);
            view.setContentDescription(seriesInfo.title);
            UiTheme theme = UiTheme.INSTANCE;
            FocusGridView owner = cardViewHolder.adapter;
            view.setBackground(theme.getCardDrawable(owner.host, view.hasFocus()));
            ImageView poster = cardViewHolder.poster;
            // Clearing the drawable first keeps a recycled card from showing the previous series'
            // cover while the new one loads.
            poster.setImageDrawable(null);
            owner.artwork.d(poster, seriesInfo.cover);
            TextView textView3 = cardViewHolder.title;
            textView3.setText(FocusGridView.highlightText(searchText, ""));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Badge and genre are joined with " · " only when both are present. An empty subtitle
            // is hidden with GONE (8).
            if (!kotlin.text.StringsKt.isBlank(str2)) {
                spannableStringBuilder.append(LocalizedStrings.resolveText(0, str2));
            }
            if (!kotlin.text.StringsKt.isBlank(searchText2.text)) {
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.append(" \u00b7 ");
                }
                spannableStringBuilder.append(FocusGridView.highlightText(searchText2, ""));
            }
            textView2.setText(spannableStringBuilder);
            textView2.setVisibility(spannableStringBuilder.length() == 0 ? 8 : 0);
            CardViewHolder.bindLabel(cardViewHolder.genre, searchResult.actor, R.string.search_label_actor);
            CardViewHolder.bindLabel(cardViewHolder.year, searchResult.role, R.string.search_label_role);
            CardViewHolder.bindLabel(cardViewHolder.tag, searchResult.crew, R.string.search_label_crew);
            textView.setVisibility(kotlin.text.StringsKt.isBlank(searchText3.text) ? 8 : 0);
            textView.setText(FocusGridView.highlightText(searchText3, ""));
            return;
        }
        TextViewHolder textViewHolder = (TextViewHolder) y_2;
        TextView textView5 = textViewHolder.title;
        FocusGridView owner2 = textViewHolder.fragment;
        Integer num = null;
        // Message priority runs expired, loading, pending page, stalled, then end of list (empty
        // or not). When more pages remain, num stays null.
        if (owner2.getExpired()) {
            num = Integer.valueOf(R.string.search_expired);
        } else {
            PageAggregator pageAggregator = owner2.state;
            if (pageAggregator.loading) {
                num = Integer.valueOf(R.string.search_loading);
            } else if (pageAggregator.pendingPage != null) {
                num = Integer.valueOf(R.string.search_unavailable);
            } else if (pageAggregator.isStalled()) {
                num = Integer.valueOf(R.string.search_stalled);
            } else if (!pageAggregator.hasMore()) {
                num = pageAggregator.items.isEmpty() ? R.string.search_no_results : R.string.search_end;
            }
        }
        String b = num != null ? LocalizedStrings.getString(num.intValue()) : "";
        textView5.setText(b);
        UiTheme theme2 = UiTheme.INSTANCE;
        // With no message the row shrinks to 8dp and is not focusable, so D-pad navigation skips
        // it.
        textView5.setMinHeight(num == null ? owner2.dpToPx(8) : owner2.dpToPx(36));
        boolean z = num != null;
        textView5.setFocusable(z);
        textView5.setFocusableInTouchMode(z);
        textView5.setBackground(theme2.getCardDrawable(owner2.host, textView5.hasFocus()));
    }

    @Override
    public final Q0.Y_2 e(ViewGroup viewGroup, int i) {
        FocusGridView owner2 = this.owner;
        return i == 1 ? new TextViewHolder(owner2, FocusGridView.createLabel(owner2, 14.0f)) : new CardViewHolder(owner2, new LinearLayout(owner2.host));
    }

    @Override
    public final void f(Q0.Y_2 y_2) {
        if (y_2 instanceof CardViewHolder) {
            FocusGridView focusGridView = this.owner;
            // Lookup yields null for a position outside items, and then no poster load is
            // requested.
            SearchResult searchResult = (SearchResult) L1.j_2.S(((CardViewHolder) y_2).b(), focusGridView.state.items);
            if (searchResult != null) {
                focusGridView.artwork.d(((CardViewHolder) y_2).poster, searchResult.series.cover);
            }
        }
    }

    @Override
    public final void g(Q0.Y_2 y_2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(y_2, "holder");
        if (y_2 instanceof CardViewHolder) {
            X1.p_2 function2 = this.owner.artwork;
            ImageView imageView = ((CardViewHolder) y_2).poster;
            // Recycling loads an empty source and drops the drawable so the holder keeps no old
            // artwork.
            function2.d(imageView, "");
            imageView.setImageDrawable(null);
        }
    }
}
