/* Stand-in for media3's analytics event callback under a readable alias: one listener is passed in. */
package app.dispatch2;

public interface Handler {
    void handle(Object listener);
}
