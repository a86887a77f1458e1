/* Stand-in for R8's merged no-op default lambdas under the readable alias events.EventCallback: a function that
   ignores its arguments (the danmaku view's needSegment before one is set, kind 10; the ads request's placeholder
   callback, kind 8). */
package events;

public final class EventCallback implements functions.Function2 {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
