/* Stand-in for media3's state-delivery lambda of BackgroundThreadStateHandler under a readable alias: it would hand the foreground
   thread the new state, which nothing here reads, so running it does nothing. */
package common;

public final class StateDeliveryTask implements Runnable {
    public StateDeliveryTask(BackgroundStateHandler handler, Object state, int kind) {
    }

    @Override
    public void run() {
    }
}
