/*
 * Click handler whose mode decides how its three untyped fields are cast and used. Mode 0 reads
 * them as a SearchPanel, a result key string and a SeriesInfo: it records the key under the
 * panel's current key, saves the scroll position and opens the series. Any other mode reads them
 * as a SupportChannelView, a BannerItem and the clicked LinearLayout, then builds and shows a
 * dialog with a title row, a close button, the banner image and a caption.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.series.SeriesInfo;
import com.lordavio.tv.R;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the search-result branch and any other value the banner branch; callers must pair
     * it with matching field types or the casts in onClick fail.
     */
    public final int mode;
    public final LinearLayout holder;
    public final Object payload;
    public final Object anchor;

    public DialogClickListener(LinearLayout holder, Object payload, Object anchor, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.payload = payload;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SearchPanel searchPanel = (SearchPanel) holder;
                String str = (String) payload;
                SeriesInfo item = (SeriesInfo) anchor;
                // Stored before navigating so the panel's state keeps which result was chosen for
                // this key.
                searchPanel.state.results.put(searchPanel.currentKey, str);
                searchPanel.saveScrollState();
                searchPanel.navigator.openSeries(item);
                break;
            default:
                SupportChannelView supportChannelView = (SupportChannelView) holder;
                BannerItem bannerItem = (BannerItem) payload;
                LinearLayout linearLayout = (LinearLayout) anchor;
                Activity activity = supportChannelView.activity;
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                LinearLayout linearLayout2 = new LinearLayout(activity);
                // Orientation 1 is vertical, stacking header row, image and caption.
                linearLayout2.setOrientation(1);
                linearLayout2.setPadding(supportChannelView.dpToPx(18), supportChannelView.dpToPx(14), supportChannelView.dpToPx(18), supportChannelView.dpToPx(14));
                linearLayout2.setBackground(UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, UiTheme.SURFACE, 0, 12));
                LinearLayout linearLayout3 = new LinearLayout(activity);
                // Gravity 16 is center_vertical, lining the title up with the close button.
                linearLayout3.setGravity(16);
                TextView createTextView = supportChannelView.createTextView(bannerItem.title, 20.0f, UiTheme.TEXT_PRIMARY);
                createTextView.setTypeface(null, 1);
                // Width 0 with weight 1 gives the title all the width left beside the close
                // button.
                linearLayout3.addView(createTextView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                TextView createTextView2 = supportChannelView.createTextView(LocalizedStrings.getString(R.string.close), 15.0f, UiTheme.TEXT_PRIMARY);
                // The generated id lets the button name itself as next focus in every direction
                // below, keeping D-pad focus on it inside the dialog.
                createTextView2.setId(View.generateViewId());
                createTextView2.setFocusable(true);
                createTextView2.setFocusableInTouchMode(true);
                createTextView2.setGravity(17);
                createTextView2.setPadding(supportChannelView.dpToPx(12), supportChannelView.dpToPx(6), supportChannelView.dpToPx(12), supportChannelView.dpToPx(6));
                createTextView2.setOnFocusChangeListener(new TextFocusListener(createTextView2, supportChannelView, 1));
                createTextView2.setOnClickListener(new ClickActionListener(3, dialog));
                createTextView2.setNextFocusUpId(createTextView2.getId());
                createTextView2.setNextFocusDownId(createTextView2.getId());
                createTextView2.setNextFocusLeftId(createTextView2.getId());
                createTextView2.setNextFocusRightId(createTextView2.getId());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.leftMargin = supportChannelView.dpToPx(12);
                linearLayout3.addView(createTextView2, layoutParams);
                linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(-1, -2));
                ImageView createImageView = supportChannelView.createImageView(bannerItem);
                // Height 0 with weight 1 lets the image fill the height left over by header and
                // caption.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                layoutParams2.topMargin = supportChannelView.dpToPx(10);
                layoutParams2.bottomMargin = supportChannelView.dpToPx(8);
                linearLayout2.addView(createImageView, layoutParams2);
                TextView createTextView3 = supportChannelView.createTextView(bannerItem.caption, 13.0f, UiTheme.TEXT_SECONDARY);
                createTextView3.setGravity(17);
                createTextView3.setMaxLines(2);
                createTextView3.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout2.addView(createTextView3);
                dialog.setContentView(linearLayout2);
                supportChannelView.tools.showDialog(dialog, linearLayout, new BackgroundTask(8, supportChannelView));
                Window window = dialog.getWindow();
                if (window != null) {
                    // Example: a 1920 by 1080 display gives a 1344 by 1015 pixel window; the null
                    // check skips sizing when the dialog has no window.
                    int i = (int) (supportChannelView.getResources().getDisplayMetrics().widthPixels * 0.7f);
                    int i2 = (int) (supportChannelView.getResources().getDisplayMetrics().heightPixels * 0.94f);
                    window.setLayout(i, i2);
                }
                createTextView2.requestFocus();
                break;
        }
    }
}
