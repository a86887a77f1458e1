/* Stand-in for media3's state-delivery lambda of BackgroundThreadStateHandler under a readable alias: runs on the foreground thread and
   hands it the new state. */
package common;

public final class StateDeliveryTask implements Runnable {
    public final BackgroundStateHandler handler;
    public final Object state;
    public final int kind;

    public StateDeliveryTask(BackgroundStateHandler handler, Object state, int kind) {
        this.handler = handler;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.foregroundState = state;
    }
}
