/* Stand-in for kotlin.collections.CollectionsKt under the renamed name app.sync.ListUtils: hands on to kotlin-stdlib. */
package app.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {}

    // plus(Iterable)
    public static ArrayList concat(Collection items, Iterable others) {
        return new ArrayList(CollectionsKt.plus(items, others));
    }

    // toMutableList of a collection
    public static ArrayList copyOf(Collection items) {
        return new ArrayList(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List drop(Iterable items, int n) {
        return CollectionsKt.drop(items, n);
    }

    // getOrNull, arguments in R8's order
    public static Object findById(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    // first of an Iterable
    public static Object firstOf(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    // getOrNull, arguments in R8's order
    public static Object getOrNull(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    // toList
    public static List immutableCopy(Iterable items) {
        return CollectionsKt.toList(items);
    }

    // joinToString$default with a separator and an optional transform (the mask keeps the other defaults)
    public static String join(Iterable items, CharSequence separator, Function1 transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }

    public static String joinToString(Iterable items, CharSequence separator, Function1 transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    // take
    public static List limit(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    // plus(Iterable)
    public static List orDefault(Collection items, Iterable others) {
        return CollectionsKt.plus(items, others);
    }

    // plus(Iterable)
    public static ArrayList plus(Collection items, Iterable others) {
        return new ArrayList(CollectionsKt.plus(items, others));
    }

    // plus(element)
    public static List plusElement(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    // collectionSizeOrDefault(10)
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    // toList: a copy that later changes to the source do not reach
    public static List snapshot(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    // take, arguments in R8's order
    public static List take(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    public static List takeLast(List items, int n) {
        return CollectionsKt.takeLast(items, n);
    }

    // takeLast, arguments in R8's order
    public static List takeLast(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set toMutableSet(Iterable items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
