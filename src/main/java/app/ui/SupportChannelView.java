/*
 * Vertical panel of support cards for a TV screen. It holds a header with a title and a focusable
 * refresh button, a description, a row of two weighted columns of horizontally scrolling cards,
 * and a hint line. Cards come from the current Playlist, whose primary and secondary entries are
 * converted by toChannel. When no playlist is set, they come from four built-in entries split two
 * and two. update decides whether a rebuild is needed and defers it while tools reports busy.
 * buildLayout throws away and recreates every child, records cards by id, links D-pad focus
 * between them and picks the card that receives focus by default.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import kotlin.jvm.internal.Intrinsics;
import app.series.Playlist;
import app.series.SupportEntry;
import app.sync.ArrayUtils;
import app.sync.ListUtils;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SupportChannelView extends LinearLayout {
    public final ClientSettings tools;
    /**
     * Card views keyed by item id in insertion order; buildLayout uses them to link focus and to
     * find the default-focus card, and clears them on every rebuild.
     */
    public final LinkedHashMap itemViews;
    public final View navigation;
    /**
     * Set by update when a rebuild is wanted while tools is busy; cleared at the start of
     * buildLayout.
     */
    public boolean pendingRebuild;
    /**
     * Id of the card that should get default focus; when no card has this id, the first card is
     * used.
     */
    public String selectedKey;
    /**
     * Stays false until the first buildLayout, so the first update always builds even if the data
     * and compact values already match.
     */
    public boolean built;
    public final ArtworkLoader imageLoader;

    public final Activity activity;

    public Playlist data;
    public final List channels;
    public final MainActionTask actionTask;
    public final MainCallback callback;
    /**
     * Only compared in update to trigger a rebuild; buildLayout does not read it.
     */
    public boolean compact;
    /**
     * Card chosen by the last build for initial focus, or the refresh button when there are no
     * cards.
     */
    public View defaultFocus;

    public SupportChannelView(MainActivity mainActivity, ClientSettings tools, View view, String str, ArtworkLoader imageLoader, MainActionTask mainActionTask, MainCallback mainCallback) {
        super(mainActivity);
        this.activity = mainActivity;
        this.tools = tools;
        this.navigation = view;
        this.imageLoader = imageLoader;
        this.actionTask = mainActionTask;
        this.callback = mainCallback;
        // Fallback entries used while data is null: take(2) puts the first two in the first column
        // and takeLast(2) puts the last two in the second, with no overlap while the list holds
        // four.
        this.channels = ArrayUtils.listOf(new BannerItem[]{new BannerItem("local-wechat", LocalizedStrings.getString(R.string.support_wechat_title), LocalizedStrings.getString(R.string.support_link_upload_button), R.drawable.ic_wechat, Color.rgb(88, 216, 150), ""), new BannerItem("local-alipay", LocalizedStrings.getString(R.string.support_alipay_title), LocalizedStrings.getString(R.string.support_link_upload_button), R.drawable.ic_alipay, Color.rgb(86, 187, 255), ""), new BannerItem("local-tg-publish", LocalizedStrings.getString(R.string.support_official_title), "@SampleNewsChannel", R.drawable.ic_tg_publish, Color.rgb(112, 204, 242), ""), new BannerItem("local-tg-community", LocalizedStrings.getString(R.string.support_community_title), "@SampleChatGroup", R.drawable.ic_tg_community, Color.rgb(189, 169, 255), "")});
        this.selectedKey = str;
        this.itemViews = new LinkedHashMap();
        setOrientation(1);
        setPadding(0, dpToPx(6), 0, 0);
    }

    /**
     * Converts a SupportEntry into a card. The color is fixed for the "wechat" and "alipay"
     * platform strings. Any other platform gets the accent color when i is 0, the first group, and
     * the lavender color otherwise. The image URL is carried over, so createImageView loads it
     * remotely when it is not blank.
     */
    public static BannerItem toChannel(SupportEntry supportEntry, int i) {
        int rgb;
        String str = supportEntry.id;
        String str2 = supportEntry.title;
        String str3 = supportEntry.platform;
        if (str3.equals("wechat")) {
            rgb = Color.rgb(88, 216, 150);
        } else if (str3.equals("alipay")) {
            rgb = Color.rgb(86, 187, 255);
        } else {
            if (i == 0) {
                rgb = UiTheme.ACCENT;
            } else {
                rgb = Color.rgb(189, 169, 255);
            }
        }
        // The caption joins the non-blank identifier and description.
        Iterable parts = ArrayUtils.listOf(new String[]{supportEntry.identifier, supportEntry.description});
        ArrayList nonBlankParts = new ArrayList();
        for (Object part : parts) {
            if (!StringUtils.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String joinToString = ListUtils.joinToString(nonBlankParts, " · ", null, 62);
        if (StringUtils.isBlank(joinToString)) {
            joinToString = LocalizedStrings.getString(R.string.support_default_message);
        }
        return new BannerItem(str, str2, joinToString, R.drawable.ic_qr_card, rgb, supportEntry.imageUrl);
    }

    /**
     * The result is truncated, not rounded: at density 1.5, 7 dp gives 10.5 and becomes 10 px; at
     * density 2.0, 6 dp gives 12 px.
     */
    public final int dpToPx(Integer num) {
        return (int) (num.floatValue() * getResources().getDisplayMetrics().density);
    }

    public final ImageView createImageView(BannerItem bannerItem) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(bannerItem.title);
        // The image is hidden from accessibility; the card itself carries a spoken description
        // built from the title.
        imageView.setImportantForAccessibility(2);
        String str = bannerItem.url;
        // A blank URL shows the bundled drawable. Otherwise a white background is set and the
        // image loader fills the view.
        if (StringUtils.isBlank(str)) {
            imageView.setImageResource(bannerItem.image);
        } else {
            imageView.setBackgroundColor(-1);
            this.imageLoader.load(imageView, str);
        }
        return imageView;
    }

    public final TextView createTextView(String str, float f, int i) {
        TextView textView = new TextView(this.activity);
        textView.setText(str);
        textView.setTextSize(f);
        textView.setTextColor(i);
        textView.setIncludeFontPadding(false);
        // Two lines is only the default; callers set their own limits, for example one line for
        // card titles.
        textView.setMaxLines(2);
        return textView;
    }

    public final void buildLayout() {
        Iterable groups;
        View view = this.navigation;
        List channelList = this.channels;
        Activity mainActivity = this.activity;
        // Focus is noted before removeAllViews, because removing the children drops it; it is
        // given back to the new default card at the end.
        boolean hasFocus = hasFocus();
        removeAllViews();
        this.itemViews.clear();
        // The flags are reset before building, so a pending deferred rebuild is satisfied by this
        // call.
        this.built = true;
        this.pendingRebuild = false;
        Playlist playlist = this.data;
        if (playlist == null) {
            groups = ArrayUtils.listOf(new List[]{ListUtils.take(channelList, 2), ListUtils.takeLast(channelList, 2)});
        } else {
            List primary = playlist.primary;
            List list = primary;
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toChannel((SupportEntry) it.next(), 0));
            }
            Playlist playlist2 = this.data;
            // The field is read again and checked, although it was already known to be non-null
            // above.
            Intrinsics.checkNotNull(playlist2);
            List secondary = playlist2.secondary;
            List list2 = secondary;
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(toChannel((SupportEntry) it2.next(), 1));
            }
            groups = ArrayUtils.listOf(new List[]{arrayList, arrayList2});
        }
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setGravity(16);
        TextView textViewCreateTextView = createTextView(LocalizedStrings.getString(R.string.support_title), 22.0f, UiTheme.TEXT_PRIMARY);
        textViewCreateTextView.setTypeface(null, 1);
        linearLayout.addView(textViewCreateTextView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textViewCreateTextView2 = createTextView(LocalizedStrings.getString(R.string.browse_refresh_list), 12.0f, UiTheme.TEXT_PRIMARY);
        textViewCreateTextView2.setId(View.generateViewId());
        textViewCreateTextView2.setFocusable(true);
        textViewCreateTextView2.setFocusableInTouchMode(true);
        textViewCreateTextView2.setPadding(dpToPx(12), dpToPx(7), dpToPx(12), dpToPx(7));
        textViewCreateTextView2.setBackground(UiTheme.INSTANCE.getCardDrawable(mainActivity, false));
        textViewCreateTextView2.setOnFocusChangeListener(new TextFocusListener(textViewCreateTextView2, this, 0));
        textViewCreateTextView2.setOnClickListener(new ClickActionListener(2, this));
        textViewCreateTextView2.setNextFocusUpId(view.getId());
        linearLayout.addView(textViewCreateTextView2);
        addView(linearLayout);
        TextView textViewCreateTextView3 = createTextView(LocalizedStrings.getString(R.string.support_description), 12.0f, UiTheme.TEXT_SECONDARY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dpToPx(5);
        layoutParams.bottomMargin = dpToPx(12);
        addView(textViewCreateTextView3, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(mainActivity);
        linearLayout2.setOrientation(0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, 0);
        layoutParams2.weight = 1.0f;
        addView(linearLayout2, layoutParams2);
        // Each card is a third of 90% of the screen width, less 28 dp. Example: a 1920 px screen
        // at density 2 gives (1728 − 56) / 3 = 557 px, so wider groups scroll sideways.
        int iDpToPx = (int) (((((float) getResources().getDisplayMetrics().widthPixels) * 0.9f) - ((float) dpToPx(28))) / 3);
        int i = 0;
        for (Object obj : groups) {
            int i2 = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
            }
            List list3 = (List) obj;
            LinearLayout linearLayout3 = new LinearLayout(mainActivity);
            linearLayout3.setOrientation(1);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -1);
            // The first column gets weight 2 and a right margin, so it takes about two thirds of
            // the row; the second takes the rest.
            layoutParams3.weight = i == 0 ? 2.0f : 1.0f;
            if (i == 0) {
                layoutParams3.rightMargin = dpToPx(12);
            }
            linearLayout2.addView(linearLayout3, layoutParams3);
            Resources resources = LocalizedStrings.appResources;
            TextView textViewCreateTextView4 = createTextView(LocalizedStrings.getString(i == 0 ? R.string.support_group_on_sale : R.string.support_group_contact), 15.0f, UiTheme.TEXT_SECONDARY);
            textViewCreateTextView4.setTypeface(null, 1);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams4.bottomMargin = dpToPx(7);
            linearLayout3.addView(textViewCreateTextView4, layoutParams4);
            // An empty group shows a centered placeholder that fills its column instead of a
            // scroll view.
            if (list3.isEmpty()) {
                String string = i == 0 ? LocalizedStrings.getString(R.string.support_empty_mounted) : LocalizedStrings.getString(R.string.support_empty_optional);
                UiTheme uiTheme = UiTheme.INSTANCE;
                TextView textViewCreateTextView5 = createTextView(string, 15.0f, UiTheme.TEXT_SECONDARY);
                textViewCreateTextView5.setGravity(17);
                textViewCreateTextView5.setBackground(uiTheme.getCardDrawable(mainActivity, false));
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, 0);
                layoutParams5.weight = 1.0f;
                linearLayout3.addView(textViewCreateTextView5, layoutParams5);
            } else {
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(mainActivity);
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                LinearLayout linearLayout4 = new LinearLayout(mainActivity);
                horizontalScrollView.addView(linearLayout4, new ViewGroup.LayoutParams(-2, -1));
                int i3 = 0;
                for (Object obj2 : list3) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        ArrayUtils.throwIndexOverflow();
                    }
                    BannerItem bannerItem = (BannerItem) obj2;
                    LinearLayout linearLayout5 = new LinearLayout(mainActivity);
                    linearLayout5.setId(View.generateViewId());
                    linearLayout5.setOrientation(1);
                    linearLayout5.setFocusable(true);
                    linearLayout5.setFocusableInTouchMode(true);
                    linearLayout5.setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10));
                    UiTheme uiTheme2 = UiTheme.INSTANCE;
                    linearLayout5.setBackground(uiTheme2.getCardDrawable(mainActivity, false));
                    linearLayout5.setContentDescription(bannerItem.title + LocalizedStrings.getString(R.string.support_open_info_dialog));
                    ImageView imageViewCreateImageView = createImageView(bannerItem);
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    frameLayout.setBackground(UiTheme.createCardDrawable(uiTheme2, mainActivity, -1, 0, 12));
                    frameLayout.setClipToOutline(true);
                    frameLayout.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
                    frameLayout.addView(imageViewCreateImageView, new FrameLayout.LayoutParams(-1, -1));
                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, 0);
                    layoutParams6.weight = 1.0f;
                    layoutParams6.bottomMargin = dpToPx(10);
                    linearLayout5.addView(frameLayout, layoutParams6);
                    TextView textViewCreateTextView6 = createTextView(bannerItem.title, 16.0f, UiTheme.TEXT_PRIMARY);
                    textViewCreateTextView6.setTypeface(null, 1);
                    textViewCreateTextView6.setMaxLines(1);
                    textViewCreateTextView6.setEllipsize(TextUtils.TruncateAt.END);
                    linearLayout5.addView(textViewCreateTextView6, new LinearLayout.LayoutParams(-1, -2));
                    TextView textViewCreateTextView7 = createTextView(bannerItem.caption, 11.0f, UiTheme.TEXT_SECONDARY);
                    textViewCreateTextView7.setMaxLines(2);
                    textViewCreateTextView7.setMinLines(2);
                    textViewCreateTextView7.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams7.topMargin = dpToPx(5);
                    linearLayout5.addView(textViewCreateTextView7, layoutParams7);
                    linearLayout5.setOnFocusChangeListener(new FocusHighlightListener(linearLayout5, this, bannerItem, imageViewCreateImageView, horizontalScrollView));
                    linearLayout5.setOnClickListener(new DialogClickListener(this, bannerItem, linearLayout5, 1));
                    // The map is keyed by id, so a later card with a duplicate id replaces the
                    // earlier one in the map: both stay on screen, but only one takes part in the
                    // focus links.
                    this.itemViews.put(bannerItem.id, linearLayout5);
                    LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(iDpToPx, -1);
                    // Every card except the last in its group gets a right gap.
                    if (i3 < ArrayUtils.lastIndex(list3)) {
                        layoutParams8.rightMargin = dpToPx(8);
                    }
                    linearLayout4.addView(linearLayout5, layoutParams8);
                    i3 = i4;
                }
                LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-1, 0);
                layoutParams9.weight = 1.0f;
                linearLayout3.addView(horizontalScrollView, layoutParams9);
            }
            i = i2;
        }
        // Focus links run over every card in map order and cross from the first column into the
        // second. Left goes to the previous card and right to the next, each clamped to itself at
        // the ends; up goes to the refresh button and down to the card itself, so the down key
        // stays in the row. Example with cards A, B, C: A's left is A, B's left is A and right is
        // C, C's right is C.
        LinkedHashMap linkedHashMap = this.itemViews;
        Collection values = linkedHashMap.values();
        List itemList = ListUtils.toList(values);
        Iterator itemIterator = itemList.iterator();
        int i6 = 0;
        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            int i7 = i6 + 1;
            if (i6 < 0) {
                ArrayUtils.throwIndexOverflow();
            }
            View view5 = (View) next;
            int i8 = 0;
            if (i6 > 0) {
                i8 = i6 - 1;
            }
            view5.setNextFocusLeftId(((View) itemList.get(i8)).getId());
            view5.setNextFocusRightId(((View) itemList.get(i6 < ArrayUtils.lastIndex(itemList) ? i7 : i6)).getId());
            view5.setNextFocusUpId(textViewCreateTextView2.getId());
            view5.setNextFocusDownId(view5.getId());
            i6 = i7;
        }
        TextView textViewCreateTextView8 = createTextView(LocalizedStrings.getString(R.string.support_long_press_hint), 11.0f, UiTheme.TEXT_SECONDARY);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams10.topMargin = dpToPx(10);
        layoutParams10.bottomMargin = dpToPx(4);
        addView(textViewCreateTextView8, layoutParams10);
        // The default is the selected card if one has that id, else the first card, else the
        // refresh button when no cards exist at all.
        View view3 = (View) linkedHashMap.get(this.selectedKey);
        if (view3 == null) {
            view3 = (View) ListUtils.firstOrNull(linkedHashMap.values());
            if (view3 == null) {
                view3 = textViewCreateTextView2;
            }
        }
        this.defaultFocus = view3;
        // Both the refresh button and the outside navigation view send the down key to the default
        // view, so the row is entered at the selected card.
        textViewCreateTextView2.setNextFocusDownId(view3.getId());
        View view6 = this.defaultFocus;
        Intrinsics.checkNotNull(view6);
        view.setNextFocusDownId(view6.getId());
        // Focus is only reclaimed if the panel held it before the rebuild, so a background rebuild
        // does not move focus away from elsewhere.
        if (hasFocus) {
            View view7 = this.defaultFocus;
            if (view7 != null) {
                view7.requestFocus();
            }
        }
    }

    /**
     * A rebuild is needed when the panel was never built, the playlist is not equal by equals to
     * the stored one, or the compact flag changed; otherwise the call does nothing. While tools is
     * busy the new values are still stored but only pendingRebuild is set, so a later buildLayout
     * uses them.
     */
    public final void update(Playlist playlist, boolean z) {
        if (!this.built || !Intrinsics.areEqual(this.data, playlist) || this.compact != z) {
            this.data = playlist;
            this.compact = z;
            if (this.tools.isBusy()) {
                this.pendingRebuild = true;
            } else {
                buildLayout();
            }
        }
    }
}
