package app.common;

import app.series.OnceGate;

/**
 * The app's once-per-process start-up load (the splash ad): enabled switches it on, and gate lets
 * only the first claim through, after the gate's cooldown from process start.
 */
public final class LoadAction {
    /** Which load this is; the Application's start-up load is 0. */
    public final int kind;
    public boolean enabled;
    public OnceGate gate;

    public LoadAction(int kind) {
        this.kind = kind;
    }
}
