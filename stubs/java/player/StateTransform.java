/* Stand-in for a state-update lambda under a readable alias: apply maps the old state to the new one. */
package player;

public interface StateTransform {
    Object apply(Object state);
}
