/*
 * Shows a dialog that lists episodes in pages of twenty, five buttons per row, under two rows of
 * page-navigation buttons and a range caption. The constructor derives the starting page and
 * selection from the current index. Each call to show rebuilds the whole layout for the current
 * pageIndex and refills episodeViews with that page's buttons. show also sets every button's D-pad
 * neighbours explicitly, so focus moves within the grid and between the grid and the navigation
 * rows but cannot leave sideways. It then gives initial focus according to the direction passed
 * in.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class EpisodePickerDialog {

    public final Activity activity;
    public final View anchor;
    public final int episodeCount;
    public int currentIndex;
    public final TaggedAction pageListener;
    public final MainCallback episodeSource;
    public final Dialog dialog;
    public int pageIndex;
    public int selectedEpisode;
    public TextView titleView;
    /**
     * Maps an episode index to its button for the page currently shown, in grid order.
     */
    public final LinkedHashMap<Integer, TextView> episodeViews;

    public EpisodePickerDialog(
            Activity activity,
            ClientSettings tools,
            View anchor,
            int itemCount,
            int index,
            TaggedAction pageListener,
            MainCallback episodeSource,
            ReturnFocusAction restoreFocus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tools, "tools");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.activity = activity;
        this.anchor = anchor;
        this.episodeCount = itemCount;
        this.currentIndex = index;
        this.pageListener = pageListener;
        this.episodeSource = episodeSource;
        this.dialog = new Dialog(activity);
        // Pages hold 20 episodes, so index 45 gives page 2, which covers episodes 41 to 60 in
        // one-based terms; selectedEpisode starts on the current one.
        int pageIndex = this.currentIndex / 20;
        this.pageIndex = pageIndex;
        this.selectedEpisode = this.currentIndex;
        this.episodeViews = new LinkedHashMap<>();
    }

    /**
     * Priority is active, then selected, then plain: active gives the accent color, selected alone
     * the dark brown tone, and otherwise the surface color, all with 6 dp rounded corners.
     */
    public static void applyBackground(TextView view, boolean selected, EpisodePickerDialog dialog, boolean active) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(active ? UiTheme.ACCENT : (selected ? Color.rgb(61, 39, 34) : UiTheme.SURFACE));
        gd.setCornerRadius(dialog.dpToPx(6));
        view.setBackground(gd);
    }

    public final TextView createButton(String text, boolean selected, X1.a_2 onClick) {
        TextView btn = createLabel(text, 16F);
        btn.setId(View.generateViewId());
        // 17 is Gravity.CENTER; focusable in touch mode lets the button hold focus while the
        // device is in touch mode as well.
        btn.setGravity(17);
        btn.setMinHeight(dpToPx(46));
        btn.setFocusable(true);
        btn.setFocusableInTouchMode(true);
        applyBackground(btn, selected, this, false);
        // For episode buttons show replaces this listener, since a view keeps only one
        // focus-change listener.
        btn.setOnFocusChangeListener(new FocusListener(btn, selected, this));
        btn.setOnClickListener(new ClickAction(onClick, 1));
        return btn;
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    /**
     * Truncates toward zero: 6 dp at density 1.75 is 10.5, returned as 10 px.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return (int) (dp * dm.density);
    }

    public final TextView createLabel(String text, float size) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTextColor(UiTheme.TEXT_PRIMARY);
        tv.setPadding(dpToPx(8), dpToPx(6), dpToPx(8), dpToPx(6));
        return tv;
    }

    /**
     * Unlike applyBackground, this marks the playing episode. Selected wins, with an accent
     * background and background-colored text. The playing episode gets the dark brown card and
     * accent text, and the rest get color 0 and primary text. The content description gives the
     * one-based number, plus the current-playing label for the playing episode.
     */
    public final void styleEpisodeButton(TextView view, int index, boolean selected) {
        int bg = selected ? UiTheme.ACCENT : (index == currentIndex ? Color.rgb(61, 39, 34) : 0);
        int fr = 0;
        int flags = 12;
        Drawable dc = UiTheme.createCardDrawable(UiTheme.INSTANCE, activity, bg, fr, flags);
        view.setBackground(dc);
        view.setTextColor(selected ? UiTheme.BACKGROUND : (index == currentIndex ? UiTheme.ACCENT : UiTheme.TEXT_PRIMARY));
        view.setContentDescription(LocalizedStrings.getFormattedString(R.string.episode_picker_item, index + 1) + (index == currentIndex ? LocalizedStrings.getFormattedString(R.string.current_playing_label) : ""));
    }

    public final void show(Direction direction) {
        int totalCount = episodeCount;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(1);
        root.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));

        // The title names the playing episode one-based, so currentIndex 0 shows episode 1.
        String titleText = activity.getString(R.string.episode_picker_title, Integer.valueOf(currentIndex + 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
        TextView title = createLabel(titleText, 20F);
        titleView = title;
        root.addView(title);

        LinkedHashMap<Integer, TextView> episodeMap = episodeViews;
        // show can run again for another page, so the previous page's buttons are dropped before
        // the grid is rebuilt.
        episodeMap.clear();

        LinearLayout navRow1 = new LinearLayout(activity);
        TextView prevPage = createButton(LocalizedStrings.getFormattedString(R.string.previous_label), false, new PageStepAction(this, 0));

        // The jump action gets this holder rather than the button, because the button exists only
        // once createButton returns; the holder is filled right after.
        Y1.n_2 jumpRef = new Y1.n_2();
        TextView jumpPage = createButton(LocalizedStrings.getFormattedString(R.string.episode_picker_jump), false, new ActionTask(5, this, jumpRef));
        jumpRef.g = jumpPage;

        for (TextView v : (List<TextView>) L1.k_2.A(new TextView[]{prevPage, jumpPage})) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1.0F);
            lp.setMargins(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));
            navRow1.addView(v, lp);
        }
        root.addView(navRow1);

        LinearLayout navRow2 = new LinearLayout(activity);
        TextView firstPage = createButton(LocalizedStrings.getFormattedString(R.string.episode_picker_first), false, new PageStepAction(this, 1));
        // Passed true only when an earlier page exists (pageIndex above 0). The focus routing
        // below reads isFocusable on these buttons, so their state after this call decides where
        // focus goes.
        WebHelper.bindFocusHint(firstPage, pageIndex > 0, LocalizedStrings.getFormattedString(R.string.episode_picker_first_desc));

        TextView lastPage = createButton(LocalizedStrings.getFormattedString(R.string.next_label), false, new PageStepAction(this, 2));
        // Passed true only when a later page exists: with 47 episodes, page 1 gives 40 < 47 (true)
        // and page 2 gives 60 (false).
        WebHelper.bindFocusHint(lastPage, (pageIndex + 1) * 20 < totalCount, LocalizedStrings.getFormattedString(R.string.episode_picker_last_desc));

        for (TextView v : (List<TextView>) L1.k_2.A(new TextView[]{firstPage, lastPage})) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1.0F);
            lp.setMargins(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));
            navRow2.addView(v, lp);
        }
        root.addView(navRow2);

        // The caption shows the one-based range and the total, with the end clamped on the last
        // page: page 2 of 47 episodes reads 41, 47, 47.
        String pageText = LocalizedStrings.getFormattedString(R.string.episode_picker_page,
                Integer.valueOf(pageIndex * 20 + 1),
                Integer.valueOf(Math.min((pageIndex + 1) * 20, totalCount)),
                Integer.valueOf(totalCount));
        root.addView(createLabel(pageText, 14F));

        ScrollView scroll = new ScrollView(activity);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(1);
        scroll.addView(container);
        // Height 0 with weight 1 lets the scrolling grid take whatever height the title,
        // navigation rows and caption leave.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));

        List<TextView> flatButtons = new ArrayList<>();
        int page = pageIndex;
        // Indices run from page*20 up to the page end clamped to the total, split into rows of
        // five; with 47 episodes, page 2 yields 40 to 46 as rows of five and two.
        List<List> rows = (List<List>) L1.j_2.L(5, L1.j_2.e0(o1.e_2.u(page * 20, Math.min((page + 1) * 20, totalCount))));

        // Episodes of the current page, five per row.
        for (List row : rows) {
            LinearLayout rowLayout = new LinearLayout(activity);
            Iterator iterator = row.iterator();
            while (iterator.hasNext()) {
                int i = ((Number) iterator.next()).intValue();
                // The selected flag given to createButton is overwritten at once by
                // styleEpisodeButton, which also marks the playing episode.
                TextView btn = createButton(String.valueOf(i + 1), i == currentIndex, new ActionTask2(i, 0, this));
                episodeMap.put(i, btn);
                styleEpisodeButton(btn, i, false);
                btn.setOnFocusChangeListener(new FocusChangeListener(this, i, btn));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1.0F);
                lp.setMargins(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));
                rowLayout.addView(btn, lp);
                flatButtons.add(btn);
            }
            // Weighted spacers pad a short row to five slots so its buttons keep the width they
            // have in full rows; a two-button row gets three spacers.
            for (int i = 5 - row.size(); i > 0; i--) {
                LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(0, 1, 1.0F);
                rowLayout.addView(new Space(activity), sp);
            }
            container.addView(rowLayout);
        }

        // D-pad navigation across the episode grid and the navigation rows.
        int idx = 0;
        for (TextView btn : flatButtons) {
            int i = idx++;
            if (i < 0) {
                L1.k_2.E();
                throw null;
            }
            // Left stops at the first column, and right stops at the fifth column or the last
            // button; both then point at the button itself, so focus stays put.
            int col = i % 5;
            btn.setNextFocusLeftId(flatButtons.get(col == 0 ? i : i - 1).getId());
            btn.setNextFocusRightId(flatButtons.get((col == 4 || i == L1.k_2.z(flatButtons)) ? i : i + 1).getId());
            int upId;
            // Rows below the first go up five. First-row columns 0 to 2 go to firstPage when it is
            // focusable. Other columns, or those three when firstPage isn't focusable, go to
            // lastPage, and when neither is focusable, to the jump button.
            if (i >= 5) {
                upId = flatButtons.get(i - 5).getId();
            } else if (i < 3 && firstPage.isFocusable()) {
                upId = firstPage.getId();
            } else if (lastPage.isFocusable()) {
                upId = lastPage.getId();
            } else {
                Object jump = jumpRef.g;
                if (jump == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
                    throw null;
                }
                upId = ((TextView) jump).getId();
            }
            btn.setNextFocusUpId(upId);
            // Down moves five ahead when that button exists. Otherwise a button in an earlier row
            // drops to the last button, and one in the last row stays. With 12 buttons, index 8
            // goes to 11, and index 10 stays.
            int downIdx = (i + 5 < flatButtons.size()) ? (i + 5) :
                    (i / 5 < L1.k_2.z(flatButtons) / 5) ? L1.k_2.z(flatButtons) : i;
            btn.setNextFocusDownId(flatButtons.get(downIdx).getId());
        }

        // firstPage sits under prevPage and lastPage under the jump button; their down links enter
        // the grid, with lastPage landing on the end of the first grid row, at most index 4.
        firstPage.setNextFocusUpId(prevPage.getId());
        Object jr = jumpRef.g;
        if (jr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
            throw null;
        }
        lastPage.setNextFocusUpId(((TextView) jr).getId());
        // These lookups need at least one episode on the page; with an empty flatButtons they
        // throw.
        firstPage.setNextFocusDownId(((TextView) L1.j_2.P(flatButtons)).getId());
        lastPage.setNextFocusDownId(flatButtons.get(Math.min(4, L1.k_2.z(flatButtons))).getId());
        // When a lower navigation button can't take focus, the upper button above it leads
        // straight into the grid.
        prevPage.setNextFocusDownId(firstPage.isFocusable() ? firstPage.getId() : ((TextView) L1.j_2.P(flatButtons)).getId());
        jr = jumpRef.g;
        if (jr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
            throw null;
        }
        ((TextView) jr).setNextFocusDownId(lastPage.isFocusable() ? lastPage.getId() : flatButtons.get(Math.min(4, L1.k_2.z(flatButtons))).getId());
        // prevPage's left link and the jump button's right link point at themselves, so sideways
        // focus can't leave the dialog.
        prevPage.setNextFocusLeftId(prevPage.getId());
        jr = jumpRef.g;
        if (jr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
            throw null;
        }
        prevPage.setNextFocusRightId(((TextView) jr).getId());
        jr = jumpRef.g;
        if (jr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
            throw null;
        }
        ((TextView) jr).setNextFocusLeftId(prevPage.getId());
        jr = jumpRef.g;
        if (jr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("jump");
            throw null;
        }
        TextView jumpView = (TextView) jr;
        jumpView.setNextFocusRightId(jumpView.getId());

        dialog.setContentView(root);
        // With no direction, focus goes to the selected episode's button, its page offset clamped
        // into the grid: selectedEpisode 45 on page 2 is offset 5, the sixth button. A direction
        // with ordinal 0 focuses firstPage, ordinal 1 focuses lastPage, and any other throws.
        int focusDir = direction == null ? -1 : direction.ordinal() + 1;
        if (focusDir == -1) {
            TextView toFocus = flatButtons.get(o1.e_2.g(selectedEpisode - pageIndex * 20, 0, L1.k_2.z(flatButtons)));
            toFocus.requestFocus();
        } else if (focusDir == 1) {
            firstPage.requestFocus();
        } else if (focusDir == 2) {
            lastPage.requestFocus();
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
