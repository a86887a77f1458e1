/*
 * Resolves a discover selection against a tree of genres, where each genre holds boards and each
 * board holds filters with options. findGenre and findBoard look up the selected ids and fall back
 * to the first entry when an id is unknown. normalizeSelection uses both to rebuild the selection
 * with valid ids and only the filter values the chosen board offers. describeSelection normalizes
 * first and then turns the result into a title line; none of these lookups modify the fields.
 */
package app.series;

import app.common.RegexUtils;
import app.sync.ListUtils;
import app.util3.HostNames;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DiscoverConfig {
    public final String cellId;
    public final String tabType;
    public final String template;
    public final List genres;

    /**
     * cellId, tabType and template must be non-null; genres is stored as given, and its entries
     * are read as DiscoverGenre objects.
     */
    public DiscoverConfig(String cellId, String tabType, String template, List genres) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellId, "cellId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabType, "tabType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        this.cellId = cellId;
        this.tabType = tabType;
        this.template = template;
        this.genres = genres;
    }

    /**
     * Searches the boards of the genre returned by findGenre for the first one whose id equals
     * selection.board. With no match it returns the first board of that same genre, so a board id
     * from another genre falls back instead of crossing genres. Example: boards [hot, new] and
     * board top give hot.
     */
    public final DiscoverBoard findBoard(DiscoverSelection discoverSelection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        List list = findGenre(discoverSelection).boards;
        Iterator it = list.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((DiscoverBoard) obj).id, discoverSelection.board)) {
                break;
            }
        }
        DiscoverBoard discoverBoard = (DiscoverBoard) obj;
        if (discoverBoard == null) {
            return (DiscoverBoard) ListUtils.first(findGenre(discoverSelection).boards);
        }
        return discoverBoard;
    }

    /**
     * Scans genres in order for the first id equal to selection.genre, compared null-tolerantly.
     * An unknown or null genre id yields the first genre; for example, genres [drama, comedy] with
     * genre horror give drama.
     */
    public final DiscoverGenre findGenre(DiscoverSelection discoverSelection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        List list = this.genres;
        Iterator it = list.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((DiscoverGenre) obj).id, discoverSelection.genre)) {
                break;
            }
        }
        DiscoverGenre discoverGenre = (DiscoverGenre) obj;
        if (discoverGenre == null) {
            return (DiscoverGenre) ListUtils.first(list);
        }
        return discoverGenre;
    }

    /**
     * Builds a new selection rather than editing the given one. Genre and board ids come from the
     * resolved objects. Each value survives only if it is non-empty, its key equals a filter id on
     * the resolved board, and it equals one of that filter's option ids. Example: a board with
     * filter year offering 2020 and 2021, and values {year=2021, area=north, sort=}, gives
     * {year=2021} in input order.
     */
    public final DiscoverSelection normalizeSelection(DiscoverSelection discoverSelection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        DiscoverGenre findGenre = findGenre(discoverSelection);
        DiscoverBoard findBoard = findBoard(discoverSelection);
        Map map = discoverSelection.values;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator entryIterator = map.entrySet().iterator();
        while (true) {
            if (entryIterator.hasNext()) {
                Map.Entry next = (Map.Entry) entryIterator.next();
                String key = (String) next.getKey();
                String value = (String) next.getValue();
                // Keep only values that name an option of a filter on the chosen board.
                if (value.length() > 0) {
                    List filters = findBoard.filters;
                    if (!filters.isEmpty()) {
                        Iterator filterIterator = filters.iterator();
                        while (true) {
                            if (!filterIterator.hasNext()) {
                                break;
                            }
                            DiscoverFilter discoverFilter = (DiscoverFilter) filterIterator.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(discoverFilter.id, key)) {
                                List options = discoverFilter.options;
                                if (!options.isEmpty()) {
                                    Iterator optionIterator = options.iterator();
                                    while (optionIterator.hasNext()) {
                                        if (((DiscoverOption) optionIterator.next()).id.equals(value)) {
                                            // A match ends only the option scan; the filter loop
                                            // goes on, so a key shared by two filters is simply
                                            // put again with the same value.
                                            linkedHashMap.put(next.getKey(), next.getValue());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return new DiscoverSelection(findGenre.id, findBoard.id, linkedHashMap);
            }
        }
    }

    /**
     * Normalizes first so the lookups below see only valid ids. It then lists the genre title,
     * followed by the title of the option each board filter's value selects, in filter order; a
     * filter whose value matches no option adds nothing. The pieces are joined with " · ".
     * Example: genre Drama, value year=2021 and an option titled 2021 give "Drama · 2021".
     */
    public final String describeSelection(DiscoverSelection discoverSelection) {
        Object next;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        DiscoverSelection normalizeSelection = normalizeSelection(discoverSelection);
        DiscoverBoard findBoard = findBoard(normalizeSelection);
        List genreTitles = HostNames.singletonList(findGenre(normalizeSelection).title);
        List<DiscoverFilter> list = findBoard.filters;
        ArrayList arrayList = new ArrayList();
        for (DiscoverFilter discoverFilter : list) {
            Iterator it = discoverFilter.options.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                String optionId = ((DiscoverOption) next).id;
                String filterId = discoverFilter.id;
                // A filter with no stored value matches no option, except p:other, which then
                // looks for an option whose id is the empty string and contributes that option's
                // title if one exists.
                String selectedValue = (String) normalizeSelection.values.get(filterId);
                if (selectedValue == null) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(filterId, "p:other")) {
                        selectedValue = "";
                    } else {
                        selectedValue = null;
                    }
                }
                if (optionId.equals(selectedValue)) {
                    break;
                }
            }
            DiscoverOption discoverOption = (DiscoverOption) next;
            String optionTitle = discoverOption != null ? discoverOption.title : null;
            if (optionTitle != null) {
                arrayList.add(optionTitle);
            }
        }
        return ListUtils.join(ListUtils.concat(genreTitles, arrayList), " · ", null, 62);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverConfig)) {
            return false;
        }
        DiscoverConfig discoverConfig = (DiscoverConfig) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cellId, discoverConfig.cellId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tabType, discoverConfig.tabType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.template, discoverConfig.template)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.genres, discoverConfig.genres)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes cellId, tabType, template and genres in that order, consistent with equals, which
     * compares the same four fields.
     */
    @Override
    public final int hashCode() {
        return this.genres.hashCode() + RegexUtils.hashString(this.template, RegexUtils.hashString(this.tabType, this.cellId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("DiscoverConfig(cellId=", this.cellId, ", tabType=", this.tabType, ", template=");
        k.append(this.template);
        k.append(", genres=");
        k.append(this.genres);
        k.append(")");
        return k.toString();
    }
}
