/* Stand-in for kotlin.collections.CollectionsKt (the Iterable/List extensions) under R8's renamed name L1.j_2: hands on to kotlin-stdlib. */
package L1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {}

    // distinct
    public static List M(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    // drop
    public static List N(Iterable items, int n) {
        return CollectionsKt.drop(items, n);
    }

    // first (of an Iterable)
    public static Object O(Iterable items) {
        return CollectionsKt.first(items);
    }

    // first (of a List)
    public static Object P(List items) {
        return CollectionsKt.first(items);
    }

    // firstOrNull
    public static Object R(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    // getOrNull
    public static Object S(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    // chunked
    public static List L(int size, Iterable items) {
        return CollectionsKt.chunked(items, size);
    }

    // joinToString with a separator and an optional transform; the other parts keep their defaults.
    public static String U(Iterable items, CharSequence separator, Function1 transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }

    // lastOrNull
    public static Object W(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    // plus(Iterable)
    public static ArrayList X(Collection items, Iterable others) {
        ArrayList result = new ArrayList(items.size() + (others instanceof Collection ? ((Collection) others).size() : 10));
        result.addAll(CollectionsKt.plus(items, others));
        return result;
    }

    // plus(element)
    public static ArrayList Y(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(CollectionsKt.plus(items, element));
        return result;
    }

    // sortedWith
    public static List Z(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // take
    public static List a0(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    // takeLast
    public static List b0(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    // toList
    public static List e0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    // toMutableList
    public static ArrayList f0(Iterable items) {
        return new ArrayList(CollectionsKt.toMutableList(items));
    }

    // toMutableSet
    public static Set g0(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    // toSet
    public static Set h0(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
