/* Stand-in for a media3 pair of loaded items (load info, media load data) under a readable alias. */
package app.data;

public final class ItemPair {
    public final Object first;
    public final Object second;

    public ItemPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
