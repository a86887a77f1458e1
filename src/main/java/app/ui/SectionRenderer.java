/*
 * Everything it needs arrives through the constructor. That includes holders for the current
 * DiscoverSelection and a busy flag, the container and two columns it updates, and a map of views
 * keyed by genre. It also gets the DiscoverConfig that supplies boards, filters and genres, and
 * the SearchPanel that creates views and links focus. Each invoke call reads the selection holder
 * afresh, so it can run again after the selection changes. The argument is the tag of a filter
 * button to focus at the end, or null.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.function.ResultCallback;
import app.internal.FlagHolder;
import app.internal.ValueHolder;
import kotlin.Unit;
import app.series.DiscoverBoard;
import app.series.DiscoverConfig;
import app.series.DiscoverFilter;
import app.series.DiscoverGenre;
import app.series.DiscoverOption;
import app.series.DiscoverSelection;
import app.sync.ListUtils;
import app.text.StringMatchers;
import app.text.StringUtils;
import com.lordavio.tv.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Rebuilds the filter buttons for the current selection and rewires D-pad focus between
// the two columns and the buttons.
public final class SectionRenderer implements X1.l_2 {
    /**
     * Set true for the whole rebuild and false at its end, so other code holding the same
     * FlagHolder can tell a rebuild is under way.
     */
    public final FlagHolder busyFlag;
    public final LinearLayout container;
    /**
     * Maps a genre id to its TextView; it is used to move focus off the container and to restyle
     * the filters at the end.
     */
    public final LinkedHashMap viewsByKey;
    public final ValueHolder selectionHolder;
    public final TextView titleView;
    public final DiscoverConfig libraryStore;
    public final TextView subtitleView;
    public final SearchPanel sectionBuilder;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    /**
     * Only passed on to each filter button's BranchTask.
     */
    public final ValueHolder itemHolder;

    public SectionRenderer(FlagHolder busyFlag, LinearLayout container, LinkedHashMap viewsByKey, ValueHolder selectionHolder, TextView titleView, DiscoverConfig libraryStore, TextView subtitleView, SearchPanel sectionBuilder, LinearLayout leftColumn, LinearLayout rightColumn, ValueHolder itemHolder) {
        this.busyFlag = busyFlag;
        this.container = container;
        this.viewsByKey = viewsByKey;
        this.selectionHolder = selectionHolder;
        this.titleView = titleView;
        this.libraryStore = libraryStore;
        this.subtitleView = subtitleView;
        this.sectionBuilder = sectionBuilder;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.itemHolder = itemHolder;
    }

    @Override // app.function.ResultCallback
    public final Object invoke(Object obj) {
        FlagHolder flagHolder = this.busyFlag;
        LinearLayout linearLayout = this.container;
        LinkedHashMap linkedHashMap2 = this.viewsByKey;
        ValueHolder valueHolder = this.selectionHolder;
        TextView textView = this.titleView;
        DiscoverConfig discoverConfig = this.libraryStore;
        TextView textView2 = this.subtitleView;
        SearchPanel searchPanel2 = this.sectionBuilder;
        ViewGroup viewGroup = this.leftColumn;
        ViewGroup viewGroup2 = this.rightColumn;
        ValueHolder valueHolder2 = this.itemHolder;
        String fromRailId = (String) obj;
        flagHolder.value = true;
        // If focus is inside the container, it first moves to the selected genre's view, since
        // removeAllViews would otherwise drop the focused child.
        if (linearLayout.hasFocus()) {
            View view = (TextView) linkedHashMap2.get(((DiscoverSelection) valueHolder.value).genre);
            if (view != null) {
                view.requestFocus();
            }
        }
        linearLayout.removeAllViews();
        Resources resources = LocalizedStrings.appResources;
        // The title puts the selected board's title into the discover_selected text; the subtitle
        // is DiscoverConfig's description of the selection.
        textView.setText(LocalizedStrings.getFormattedString(R.string.discover_selected, LocalizedStrings.resolve(discoverConfig.findBoard((DiscoverSelection) valueHolder.value).title)));
        textView2.setText(LocalizedStrings.resolve(discoverConfig.describeSelection((DiscoverSelection) valueHolder.value)));
        ArrayList buttons = new ArrayList();
        DiscoverSelection selection = (DiscoverSelection) valueHolder.value;
        Intrinsics.checkNotNullParameter(selection, "selection");
        DiscoverBoard findBoard = discoverConfig.findBoard(selection);
        ArrayList arrayList = findBoard.filters;
        // The hint label is added unless some filter id starts with "p:".
        boolean hasPrefixedFilter = false;
        for (Object item : arrayList) {
            if (StringMatchers.startsWith(((DiscoverFilter) item).id, false, "p:")) {
                hasPrefixedFilter = true;
                break;
            }
        }
        if (!hasPrefixedFilter) {
            TextView createLabel = searchPanel2.createLabel(LocalizedStrings.getFormattedString(R.string.maxim), 12.0f, UiTheme.TEXT_SECONDARY);
            createLabel.setPadding(0, searchPanel2.dp(3), 0, searchPanel2.dp(6));
            linearLayout.addView(createLabel);
        }
        for (Object filterItem : findBoard.filters) {
            DiscoverFilter discoverFilter = (DiscoverFilter) filterItem;
            String str2 = discoverFilter.id;
            DiscoverOption discoverOption = null;
            // Picks the option whose id equals the selected value for this filter; with no value
            // selected, equals(null) is false and nothing matches.
            for (Object next : discoverFilter.options) {
                if (((DiscoverOption) next).id.equals(((DiscoverSelection) valueHolder.value).values.get(str2))) {
                    discoverOption = (DiscoverOption) next;
                    break;
                }
            }
            String str;
            // Falls back when nothing matched or the match has no title: first to the option with
            // an empty id, then to the localized "all" string. Example: with options "" and
            // "2020", a selected value "2020" shows that option's title, and no value shows the ""
            // option's title.
            if (discoverOption == null || (str = discoverOption.title) == null) {
                DiscoverOption discoverOption3 = null;
                for (Object next : discoverFilter.options) {
                    if (((DiscoverOption) next).id.length() == 0) {
                        discoverOption3 = (DiscoverOption) next;
                        break;
                    }
                }
                if (discoverOption3 != null) {
                    str = discoverOption3.title;
                } else {
                    str = LocalizedStrings.getFormattedString(R.string.all);
                }
            }
            // Created before the button so that the BranchTask built first can reach the button
            // through it later.
            ValueHolder valueHolder3 = new ValueHolder();
            Resources resources2 = LocalizedStrings.appResources;
            String str3 = LocalizedStrings.resolve(discoverFilter.title) + " · " + LocalizedStrings.resolve(str) + "  ›";
            String currentValue = (String) ((DiscoverSelection) valueHolder.value).values.get(str2);
            // A filter counts as set only when its value is present and not blank; this flag goes
            // to createButton.
            boolean hasValue = currentValue != null && !StringUtils.isBlank(currentValue);
            TextView createButton = searchPanel2.createButton(str3, hasValue, new BranchTask(searchPanel2, discoverFilter, valueHolder, valueHolder3, discoverConfig, valueHolder2, 2));
            // The filter id doubles as the view tag so the fromRailId lookup at the end can find
            // this button.
            createButton.setTag(str2);
            // 16 is Gravity.CENTER_VERTICAL.
            createButton.setGravity(16);
            createButton.setMaxLines(2);
            createButton.setMinHeight(searchPanel2.dp(32));
            valueHolder3.value = createButton;
            buttons.add(createButton);
            Object trigger = valueHolder3.value;
            if (trigger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trigger");
                throw null;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.bottomMargin = searchPanel2.dp(3);
            linearLayout.addView((TextView) trigger, layoutParams);
        }
        // Left child 1 is the fallback link when there are no buttons, and the right-move target
        // for every left-column child.
        View childAt = viewGroup.getChildAt(1);
        int indexOf = 0;
        boolean found = false;
        // Finds the selected genre's position in the genre list, or -1 when it is absent.
        // Right-column children are looked up by this position, so they must follow the same
        // order; -1 falls back to child 0.
        for (Object genre : discoverConfig.genres) {
            if (Intrinsics.areEqual(((DiscoverGenre) genre).id, ((DiscoverSelection) valueHolder.value).genre)) {
                found = true;
                break;
            }
            indexOf++;
        }
        if (!found) {
            indexOf = -1;
        }
        View childAt2 = viewGroup2.getChildAt(indexOf < 0 ? 0 : indexOf);
        int childCount = viewGroup2.getChildCount();
        int i3 = 0;
        // Each right-column child is linked to itself and to the last button, or to left child 1
        // when there are no buttons. Left and right go to neighbouring children, clamped at the
        // ends. With three children, child 0 goes left to itself and right to child 1, and child 2
        // goes right to itself.
        while (i3 < childCount) {
            View childAt3 = viewGroup2.getChildAt(i3);
            Intrinsics.checkNotNull(childAt3);
            View lastOrNull = (View) ListUtils.lastOrNull(buttons);
            if (lastOrNull == null) {
                lastOrNull = childAt;
            }
            Intrinsics.checkNotNull(lastOrNull);
            SearchPanel.linkFocus(childAt3, childAt3, lastOrNull);
            childAt3.setNextFocusLeftId(viewGroup2.getChildAt(i3 - 1 < 0 ? 0 : i3 - 1).getId());
            i3++;
            // i3 has already been advanced, so it now names the right neighbour; lastIndex keeps
            // the last child pointing at itself.
            int lastIndex = viewGroup2.getChildCount() - 1;
            childAt3.setNextFocusRightId(viewGroup2.getChildAt(i3 <= lastIndex ? i3 : lastIndex).getId());
        }
        int index = 0;
        // Buttons form a chain. Each links to the button before it (the first to the selected
        // genre's right-column child) and to the one after it (the last to left child 1). Left and
        // right point at the button itself, so sideways presses stay put.
        for (Object next2 : buttons) {
            int nextIndex = index + 1;
            View view2 = (View) next2;
            View view3 = (View) ListUtils.getOrNull(index - 1, buttons);
            if (view3 == null) {
                view3 = childAt2;
            }
            Intrinsics.checkNotNull(view3);
            View view4 = (View) ListUtils.getOrNull(nextIndex, buttons);
            if (view4 == null) {
                view4 = childAt;
            }
            Intrinsics.checkNotNull(view4);
            SearchPanel.linkFocus(view2, view3, view4);
            view2.setNextFocusLeftId(view2.getId());
            view2.setNextFocusRightId(view2.getId());
            index = nextIndex;
        }
        int childCount1 = viewGroup.getChildCount();
        for (int i5 = 0; i5 < childCount1; i5++) {
            // Left-column children link to the first button, or to the selected genre's child when
            // there are none; left goes to left child 0.
            View childAt3 = viewGroup.getChildAt(i5);
            Intrinsics.checkNotNull(childAt3);
            View firstOrNull = (View) ListUtils.firstOrNull(buttons);
            if (firstOrNull == null) {
                firstOrNull = childAt2;
            }
            Intrinsics.checkNotNull(firstOrNull);
            SearchPanel.linkFocus(childAt3, firstOrNull, childAt3);
            childAt3.setNextFocusLeftId(viewGroup.getChildAt(0).getId());
            childAt3.setNextFocusRightId(childAt.getId());
        }
        SearchPanel.updateFilterStyles(linkedHashMap2, valueHolder, searchPanel2);
        // Restores focus to the button tagged with the given filter id; null or an unknown id
        // leaves focus where it is.
        if (fromRailId != null) {
            View findViewWithTag = linearLayout.findViewWithTag(fromRailId);
            if (findViewWithTag != null) {
                findViewWithTag.requestFocus();
            }
        }
        flagHolder.value = false;
        return Unit.INSTANCE;
    }
}
