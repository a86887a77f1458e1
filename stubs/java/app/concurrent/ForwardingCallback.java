/* Stand-in for a media3 callback that forwards to an upstream callback through a delegate, under a readable alias. */
package app.concurrent;

import app.media.Callback;

public final class ForwardingCallback implements Callback {
    public ForwardingCallback(Callback upstream, Object delegate) {
    }
}
