/* Stand-in for media3's PlayerMessage under a readable alias: receiver, type (what) and payload, delivered once. */
package app.playback;

public final class PlayerInternalHandler {
    public Receiver receiver;
    public int what;
    public Object payload;

    public synchronized void release(boolean processed) {
        notifyAll();
    }

    public interface Receiver {
        void deliver(int what, Object payload) throws PlayerMessageException;
    }
}
