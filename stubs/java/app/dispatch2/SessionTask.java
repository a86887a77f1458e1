/* Stand-in for the media3 lambda that hands a new audio session id to its sink on the sink's thread, under the readable alias
   app.dispatch2.SessionTask (DispatchTask kind 17). */
package app.dispatch2;

public final class SessionTask implements Runnable {
    public final Sink sink;
    public final Integer sessionId;
    public final int kind;

    public SessionTask(Sink sink, Integer sessionId, int kind) {
        this.sink = sink;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        sink.sessionId = sessionId;
    }
}
