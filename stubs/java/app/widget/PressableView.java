/* Stand-in for an appcompat view that refreshes its drawable state from a posted task, under a readable name; the app builds none. */
package app.widget;

public final class PressableView {
    /** State waiting for the next refresh. */
    public Object pendingState;

    /** Refreshes the drawable state. */
    public void drawableStateChanged() {
    }
}
