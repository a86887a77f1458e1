/*
 * Focus listener for cards in two lists; which constructor is used sets the mode. Both modes swap
 * the card background between its focused and unfocused drawable. On gaining focus, mode 0 marks
 * the SearchPanel as loading, records the result key, and shows the series title and cover. Mode 1
 * records the banner id, passes it to the callback, points the navigation view's down focus at
 * this card, loads the banner image when its url is not empty, and posts a task to the scroll
 * view.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.series.SeriesInfo;
import app.task.PostedTask;
import app.text.StringUtils;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int mode;
    public final LinearLayout container;
    public final LinearLayout target;
    public final Object data;
    public final ImageView icon;
    /**
     * Holds a SeriesInfo in mode 0 and a HorizontalScrollView in mode 1; data likewise holds a
     * String or a BannerItem.
     */
    public final Object extra;

    public FocusHighlightListener(LinearLayout container, SearchPanel target, String data, SeriesInfo extra, ImageView icon) {
        this.mode = 0;
        this.container = container;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.icon = icon;
    }

    public FocusHighlightListener(LinearLayout container, SupportChannelView target, BannerItem data, ImageView icon, HorizontalScrollView extra) {
        this.mode = 1;
        this.container = container;
        this.target = target;
        this.data = data;
        this.icon = icon;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                SearchPanel searchPanel = (SearchPanel) target;
                String str = (String) data;
                SeriesInfo item = (SeriesInfo) extra;
                container.setBackground(UiTheme.INSTANCE.getCardDrawable(searchPanel.activity, hasFocus));
                // Losing focus only restores the plain background; all state updates happen on
                // gaining focus.
                if (hasFocus) {
                    searchPanel.state.loading = true;
                    searchPanel.state.results.put(searchPanel.currentKey, str);
                    searchPanel.titleView.setText(item.title);
                    searchPanel.imageLoader.load(icon, item.cover);
                }
                break;
            default:
                SupportChannelView supportChannelView = (SupportChannelView) target;
                BannerItem bannerItem = (BannerItem) data;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) extra;
                container.setBackground(UiTheme.INSTANCE.getCardDrawable(supportChannelView.activity, hasFocus));
                if (hasFocus) {
                    String str2 = bannerItem.id;
                    String str3 = bannerItem.url;
                    supportChannelView.selectedKey = str2;
                    supportChannelView.callback.invoke(str2);
                    // Pressing down from the navigation view then lands on the banner focused
                    // last.
                    supportChannelView.navigation.setNextFocusDownId(container.getId());
                    if (!StringUtils.isEmpty(str3)) {
                        supportChannelView.imageLoader.load(icon, str3);
                    }
                    // Posted rather than run at once, so it runs after the current focus change
                    // has been handled.
                    horizontalScrollView.post(new PostedTask(17, horizontalScrollView, container));
                    break;
                }
                break;
        }
    }
}
