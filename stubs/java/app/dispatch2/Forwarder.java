/* Stand-in for a media3 listener-forwarding callback under a readable alias. */
package app.dispatch2;

import app.media.Callback;

public interface Forwarder {
    void forwardTo(Object target, Callback upstream);
}
