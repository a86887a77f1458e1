/* Stand-in for media3's ListenerSet.Event-style callback under a readable alias: one listener is passed in. */
package app.dispatch2;

public interface Acceptor {
    void accept(Object listener);
}
