/* Stand-in for ExoPlayerImpl's playlist holder under a readable alias: the analytics dispatcher and one entry per item (its type). */
package app.player;

public final class PlayerCallback {
    public app.dispatcher.EventDispatcher eventDispatcher;
    public Entry[] entries = new Entry[0];

    public static final class Entry {
        public Item item;
    }

    public static final class Item {
        public int type;
    }
}
