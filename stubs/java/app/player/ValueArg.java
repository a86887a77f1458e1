/* Stand-in for an ExoPlayer internal message lambda under a readable alias: a value and what it is for. */
package app.player;

public final class ValueArg implements player.StateTransform {
    public final int value;

    public ValueArg(int value, int kind) {
        this.value = value;
    }

    // As a state update it replaces the state with its value.
    @Override
    public Object apply(Object state) {
        return Integer.valueOf(value);
    }
}
