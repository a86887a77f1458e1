/* Stand-in for media3's audio session id holder under the code's name app.dispatch2.Sink: the id DispatchTask 17 generates,
   the handler it is posted on and the listener SessionTask hands it to. */
package app.dispatch2;

public class Sink {
    public Object sessionId;
    public Object handler;
    public java.util.function.IntConsumer listener;
}
