/*
 * Builds an in-memory library from BackupData and a map of FavoriteUpdate values, then keeps watch
 * history editable. The constructor deduplicates favorites, likes, later and history by series id,
 * passes each through L1.j_2.a0 with its own number, and derives id sets and an id-keyed map from
 * the results, so those views match the stored lists after construction. upsertItem replaces one
 * history entry and refills itemsById from the new items, keeping list and map in step.
 */
package app.series;

import app.util3.HostNames;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SeriesLibrary {
    public List<SeriesInfo> favorites;
    public Set<String> favoriteIds;
    public List<SeriesInfo> likes;
    public List<BackupProgress> items;
    public List<SeriesInfo> later;
    public Set<String> laterIds;
    public Set<String> watched;
    public Set<String> hidden;
    public List<String> searches;
    /**
     * Final, so one map instance is kept; upsertItem clears and refills it in place.
     */
    public final LinkedHashMap itemsById;
    public Map<String, FavoriteUpdate> favoriteUpdates;
    public BackupSettings settings;

    public SeriesLibrary(BackupData backupData, Map<String, FavoriteUpdate> updates) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updates, "updates");
        Iterable list = backupData.favorites;
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            String id = ((SeriesInfo) element).id;
            // HashSet.add returns false for an id already seen, so the first favorite with a given
            // id wins and later duplicates are dropped.
            if (hashSet.add(id)) {
                arrayList.add(element);
            }
        }
        this.favorites = L1.j_2.a0(arrayList, 500);
        Iterable iterable = this.favorites;
        ArrayList arrayList2 = new ArrayList(L1.l_2.F(iterable));
        Iterator favoriteIterator = iterable.iterator();
        while (favoriteIterator.hasNext()) {
            SeriesInfo seriesInfo = (SeriesInfo) favoriteIterator.next();
            String id2 = seriesInfo.id;
            arrayList2.add(id2);
        }
        // Ids come from the list after L1.j_2.a0, so only favorites kept there get an id, and
        // below only those keep an update.
        this.favoriteIds = L1.j_2.h0(arrayList2);

        Iterable iterable4 = backupData.likes;
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = iterable4.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            String id3 = ((SeriesInfo) element).id;
            if (hashSet2.add(id3)) {
                arrayList3.add(element);
            }
        }
        // Likes get no id set; isLiked scans this list.
        this.likes = L1.j_2.a0(arrayList3, 500);

        Iterable iterable5 = backupData.later;
        HashSet hashSet3 = new HashSet();
        ArrayList arrayList4 = new ArrayList();
        Iterator it3 = iterable5.iterator();
        while (it3.hasNext()) {
            Object element = it3.next();
            String id4 = ((SeriesInfo) element).id;
            if (hashSet3.add(id4)) {
                arrayList4.add(element);
            }
        }
        this.later = L1.j_2.a0(arrayList4, 100);

        Iterable iterable6 = this.later;
        ArrayList arrayList5 = new ArrayList(L1.l_2.F(iterable6));
        Iterator it4 = iterable6.iterator();
        while (it4.hasNext()) {
            String id5 = ((SeriesInfo) it4.next()).id;
            arrayList5.add(id5);
        }
        this.laterIds = L1.j_2.h0(arrayList5);

        // History is sorted by SortComparator(11) before deduplication, so which entry survives
        // for a repeated series id follows that order, not the backup order.
        Iterable list5 = L1.j_2.Z(backupData.history, new SortComparator(11));
        HashSet hashSet4 = new HashSet();
        ArrayList arrayList6 = new ArrayList();
        Iterator it5 = list5.iterator();
        while (it5.hasNext()) {
            Object obj = it5.next();
            String id = ((BackupProgress) obj).series.id;
            if (hashSet4.add(id)) {
                arrayList6.add(obj);
            }
        }
        this.items = L1.j_2.a0(arrayList6, 200);

        Iterable iterable8 = this.items;
        int i = L1.u_2.I(L1.l_2.F(iterable8));
        if (i < 16) i = 16;
        Map linkedHashMap = new LinkedHashMap(i);
        Iterator it6 = iterable8.iterator();
        while (it6.hasNext()) {
            Object element = it6.next();
            String id2 = ((BackupProgress) element).series.id;
            // Keys follow the order of items, and each key maps to that item.
            linkedHashMap.put(id2, element);
        }
        this.itemsById = L1.u_2.O(linkedHashMap);

        this.watched = L1.j_2.h0(backupData.watched);
        this.hidden = L1.j_2.h0(L1.j_2.a0(backupData.hidden, 500));
        this.searches = L1.j_2.a0(backupData.searches, 20);

        // Only keep updates for series that are still among the favorites.
        LinkedHashMap filteredUpdates = new LinkedHashMap();
        for (Map.Entry<String, FavoriteUpdate> entry : updates.entrySet()) {
            String key = entry.getKey();
            // Updates are kept in the iteration order of updates; a key absent from favoriteIds is
            // dropped even if it was a favorite in the backup.
            if (this.favoriteIds.contains(key)) {
                filteredUpdates.put(entry.getKey(), entry.getValue());
            }
        }
        this.favoriteUpdates = filteredUpdates;
        Collection values = filteredUpdates.values();
        if (!values.isEmpty()) {
            Iterator it8 = values.iterator();
            int i2 = 0;
            while (it8.hasNext()) {
                if (((FavoriteUpdate) it8.next()).getUnseen() > 0 && ++i2 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }

        this.settings = backupData.settings;
    }

    /**
     * Linear scan over likes by id; an empty list returns false at once.
     */
    public final boolean isLiked(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        List likes = this.likes;
        if (likes.isEmpty()) return false;
        Iterator it = likes.iterator();
        while (it.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((SeriesInfo) it.next()).id, id)) return true;
        }
        return false;
    }

    /**
     * Returns false when nothing changes and true after replacing the entry; a stored entry that,
     * passed through BackupProgress.copy with the record's updatedAt and mask 63, equals record
     * counts as unchanged.
     */
    public final boolean upsertItem(BackupProgress record) {
        SeriesInfo s = record.series;
        String id = s.id;
        LinkedHashMap itemsById = this.itemsById;
        BackupProgress existing = (BackupProgress) itemsById.get(id);
        if (existing != null && BackupProgress.copy(existing, null, record.updatedAt, 63).equals(record)) {
            return false;
        }
        // HostNames.l(record) goes first in the join with the other items, ahead of them before
        // L1.j_2.a0 with 200 and the SortComparator(10) sort.
        List newItems = HostNames.l(record);
        ArrayList others = new ArrayList();
        Iterator iterator2 = this.items.iterator();
        while (iterator2.hasNext()) {
            BackupProgress item = (BackupProgress) iterator2.next();
            // Every item with the record's series id is left out, so the old entry is replaced
            // rather than kept twice.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(item.series.id, s.id)) {
                others.add(item);
            }
        }
        this.items = L1.j_2.Z(L1.j_2.a0(L1.j_2.X(newItems, others), 200), new SortComparator(10));
        // Cleared before the refill so an id no longer in items does not linger in the map.
        itemsById.clear();
        for (BackupProgress item : this.items) {
            itemsById.put(item.series.id, item);
        }
        return true;
    }
}
