/* Stand-in for media3's audio sink under the readable alias app.dispatch2.Sink: the audio session id made for it and the HandlerQueue
   of the thread it is told on (DispatchTask kind 17). No app job reaches it. */
package app.dispatch2;

public final class Sink {
    public Object sessionId;
    public Object handler;
}
