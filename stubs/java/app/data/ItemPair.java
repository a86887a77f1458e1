/* Stand-in for a media3 pair of loaded items (load info, media load data) under a readable alias. */
package app.data;

public final class ItemPair {
    public Object first;
    public Object second;
}
