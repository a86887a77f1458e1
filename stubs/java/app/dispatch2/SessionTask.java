/* Stand-in for media3's audio-session-id delivery runnable under the code's name app.dispatch2.SessionTask: hands the id to the
   sink's listener on the sink's thread. */
package app.dispatch2;

public final class SessionTask implements Runnable {
    public final Sink sink;
    public final Integer sessionId;

    public SessionTask(Sink sink, Integer sessionId, int kind) {
        this.sink = sink;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        if (sink.listener != null) {
            sink.listener.accept(sessionId);
        }
    }
}
