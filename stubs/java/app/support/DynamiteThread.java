/* Stand-in for Play services' dynamite loader thread (the "GmsDynamite" thread DynamiteLoaderV2's class loader code in
   app.support.CommonUtils starts once and reads the context class loader of): it only waits until interrupted. A daemon
   here, so it never keeps the JVM alive. */
package app.support;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group, String name) {
        super(group, name);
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
