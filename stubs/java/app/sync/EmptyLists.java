/* Stand-in for kotlin.collections.EmptyList under the renamed name app.sync.EmptyLists (the instance under each name callers use): an app.collections.EmptyList. */
package app.sync;

public final class EmptyLists extends app.collections.EmptyList {
    public static final EmptyLists INSTANCE = new EmptyLists();
    public static final EmptyLists EMPTY = INSTANCE;
    public static final EmptyLists EMPTY_LIST = INSTANCE;
    public static final EmptyLists kind = INSTANCE;

    private EmptyLists() {}
}
