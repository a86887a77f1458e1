/* Stand-in for media3's Clock under the readable alias app.dispatch2.Clock: DEFAULT, the system clock, which no caller reads here. */
package app.dispatch2;

public final class Clock {
    public static final Clock DEFAULT = new Clock();
}
