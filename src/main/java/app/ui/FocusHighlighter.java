/*
 * Restyles a view when its focus changes: mode chooses how target and state are cast and which
 * branch runs, and each branch builds a new background or tint from UiTheme colours. Some branches
 * also act on focus gain, such as loading panel items, calling scheduleAutoHide, or recording the
 * selected card and asking a FocusGridView for more items. The objects passed to the constructor
 * must match the mode, because each branch casts them unchecked and a mismatch throws
 * ClassCastException when focus changes.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.series.CommentFeed;
import app.series.PageAggregator;
import app.series.SearchResult;
import com.lordavio.tv.MainActivity;

import java.util.ArrayList;

public final class FocusHighlighter implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;
    public final Object state;

    public FocusHighlighter(int i10, Object obj, Object obj2) {
        this.mode = i10;
        this.target = obj;
        this.state = obj2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int mode = this.mode;
        // i stays 0; it is the unfocused stroke in several branches and the lower clamp for the
        // paging threshold in mode 8.
        int i = 0;
        Object state = this.state;
        Object target = this.target;
        switch (mode) {
            case 0: {
                View editText = (EditText) target;
                DetailHost inputForm = (DetailHost) state;
                // With focus lost, the stroke argument is 0 instead of ACCENT, and the context
                // comes from the DetailHost.
                editText.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, inputForm.getContext(), UiTheme.BACKGROUND, z ? UiTheme.ACCENT : i, 8));
                return;
            }
            case 1: {
                View textView = (TextView) target;
                PanelController panelController = (PanelController) state;
                textView.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, panelController.activity, z ? UiTheme.ACCENT : UiTheme.SURFACE, 0, 12));
                // Items load on focus gain unless the feed has useDefault set and a null
                // lastCursor; losing focus only restyles.
                if (z) {
                    CommentFeed commentFeed = panelController.store;
                    if (!commentFeed.useDefault || (String) commentFeed.lastCursor != null) {
                        panelController.loadItems();
                    }
                }
                return;
            }
            case 2: {
                View container = (LinearLayout) target;
                PanelController panelController = (PanelController) state;
                container.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, panelController.activity, z ? UiTheme.SURFACE_FOCUSED : UiTheme.SURFACE, z ? UiTheme.TEXT_PRIMARY : i, 8));
                return;
            }
            case 3: {
                View.OnFocusChangeListener listener = (View.OnFocusChangeListener) target;
                TextView textView = (TextView) state;
                // The wrapped listener may be null; when present it gets the event first, and then
                // the compound drawables are tinted BACKGROUND when focused and TEXT_PRIMARY
                // otherwise.
                if (listener != null) {
                    listener.onFocusChange(view, z);
                }
                textView.setCompoundDrawableTintList(ColorStateList.valueOf(z ? UiTheme.BACKGROUND : UiTheme.TEXT_PRIMARY));
                return;
            }
            case 4:
                SearchPanel.styleChip((TextView) target, (SearchPanel) state, z);
                return;
            case 5: {
                View textView = (TextView) target;
                MainActivity activity = (MainActivity) state;
                int color;
                if (z) {
                    int requestCode = MainActivity.REQUEST_CODE;
                    color = UiTheme.SURFACE_FOCUSED;
                } else {
                    // With focus lost, the activity's own cardColor and a stroke of 0 are used;
                    // with focus, SURFACE_FOCUSED and the activity's highlightColor.
                    color = activity.cardColor;
                }
                int stroke = z ? activity.highlightColor : i;
                textView.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, color, stroke, 8));
                return;
            }
            case 6: {
                PlaybackControls compoundVideoView = (PlaybackControls) target;
                PlaybackControls.applyButtonStyle((TextView) state, z);
                // Only focus gain calls scheduleAutoHide; the button style is updated both ways.
                if (z) {
                    compoundVideoView.scheduleAutoHide();
                }
                return;
            }
            case 7: {
                TextViewHolder textViewHolder = (TextViewHolder) target;
                FocusGridView focusGridView = (FocusGridView) state;
                View title = textViewHolder.title;
                UiTheme theme = UiTheme.INSTANCE;
                Activity host = focusGridView.host;
                PageAggregator page = focusGridView.state;
                title.setBackground(theme.getCardDrawable(host, z));
                // More items are requested only when the page reports more, the grid is not
                // expired, no page is pending and none is loading, so repeated focus changes do
                // not stack requests.
                if (z && page.hasMore() && !focusGridView.getExpired() && page.pendingPage == null && !page.loading) {
                    focusGridView.requestMoreItems();
                }
                return;
            }
            case 8: {
                CardViewHolder cardViewHolder = (CardViewHolder) target;
                FocusGridView focusGridView = (FocusGridView) state;
                View container = cardViewHolder.container;
                UiTheme theme = UiTheme.INSTANCE;
                Activity host = focusGridView.host;
                PageAggregator page = focusGridView.state;
                container.setBackground(theme.getCardDrawable(host, z));
                // position comes from cardViewHolder.b(); a negative value, or one at or past the
                // end of page.items, skips both the selection update and the paging check.
                int position = cardViewHolder.b();
                if (z && position >= 0) {
                    ArrayList items = page.items;
                    if (position < items.size()) {
                        // The position is recorded, the item's series goes to eventSink.d, and its
                        // cover goes with the poster view to artwork.d, all before the paging
                        // check.
                        focusGridView.selectedPosition = position;
                        focusGridView.eventSink.d(position, ((SearchResult) items.get(position)).series);
                        focusGridView.artwork.d(cardViewHolder.poster, ((SearchResult) items.get(position)).series.cover);
                        int size = items.size();
                        if (size > 0) {
                            size--;
                            // For 10 items, size becomes 9, half is 9 / 2 - 1 = 3 and the
                            // threshold is 6, so positions 6 to 9 request more; with 3 or fewer
                            // items half is 0 or -1, clamped to 0, so every position does.
                            int half = size / 2 - 1;
                            // Loads the next page once focus reaches the later part of the list.
                            if (position >= (half >= 0 ? half : i) * 2) {
                                focusGridView.requestMoreItems();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                TextView textView = (TextView) target;
                ClientSettings request = (ClientSettings) state;
                // Any mode outside 0 to 8 lands here: focused gives an ACCENT background with
                // BACKGROUND text, unfocused gives a 0 colour with TEXT_PRIMARY text.
                textView.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, request.activity, z ? UiTheme.ACCENT : 0, 0, 12));
                textView.setTextColor(z ? UiTheme.BACKGROUND : UiTheme.TEXT_PRIMARY);
                return;
            }
        }
    }
}
