/* Stand-in for Play services' DynamiteModule loader thread (an inner Thread class there), under the code's name app.support.DynamiteThread:
   it only parks, so the class loader it carries stays reachable. */
package app.support;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
        // It never ends on its own, so it must not keep the JVM alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
