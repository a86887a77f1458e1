/*
 * Focus listener for one series card on the main activity: it restyles the card on every focus
 * change. When the card gains focus, it also records the card's id, points the down-key target of
 * each view in the activity's extraViews2 at the card, binds the cover artwork and may post a
 * scroll. All inputs are fixed at construction, so each listener stays tied to the card, row and
 * scroll view passed in.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.dispatch.DispatchRunnable;
import app.series.SeriesInfo;
import com.lordavio.tv.MainActivity;

import java.util.Iterator;

public final class FocusHighlightListener2 implements View.OnFocusChangeListener {
    public final LinearLayout container;
    public final MainActivity activity;
    public final SeriesInfo item;
    public final ImageView icon;
    public final Y1.k_2 state;
    public final ScrollView scroll;
    public final LinearLayout row;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = MainActivity.REQUEST_CODE;
        MainActivity mainActivity = this.activity;
        // Runs on both gain and loss; the z flag picks the focused or unfocused card drawable.
        this.container.setBackground(UiTheme.INSTANCE.getCardDrawable(mainActivity, z));
        if (z) {
            SeriesInfo seriesInfo = this.item;
            mainActivity.lastFocusedTag = seriesInfo.id;
            // Pressing down from any of these views moves focus to this card
            Iterator it = mainActivity.extraViews2.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setNextFocusDownId(this.container.getId());
            }
            ImageView imageView = this.icon;
            String str = seriesInfo.cover;
            mainActivity.bindArtwork(imageView, str);
            // The scroll is posted only while the holder's g flag is false; posting defers it to a
            // later pass of the scroll view's message loop.
            if (!this.state.g) {
                this.scroll.post(new DispatchRunnable(14, this.scroll, this.row));
            }
        }
    }

    public FocusHighlightListener2(LinearLayout linearLayout, MainActivity mainActivity, SeriesInfo seriesInfo, ImageView imageView, Y1.k_2 flagHolder, ScrollView scrollView, LinearLayout linearLayout2) {
        this.container = linearLayout;
        this.activity = mainActivity;
        this.item = seriesInfo;
        this.icon = imageView;
        this.state = flagHolder;
        this.scroll = scrollView;
        this.row = linearLayout2;
    }
}
