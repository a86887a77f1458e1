package app.ui;

/**
 * Kills the process on any uncaught exception.
 */
public final class CrashKiller implements Thread.UncaughtExceptionHandler {
    /**
     * No earlier handler is called; the process just ends.
     */
    public CrashKiller() {
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
