/*
 * Wraps another uncaught-exception handler. It passes the first crash it sees to the reporter, at
 * most once over all threads, and then always hands the error on to the wrapped handler.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ActionCallback;
import com.google.ads.interactivemedia.v3.impl.u_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final ActionCallback reporter;
    public final Thread.UncaughtExceptionHandler delegate;
    /**
     * The compareAndSet on this flag lets only one thread win, even when several threads crash at
     * the same time.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);

    public ReportingExceptionHandler(ActionCallback reporter, Thread.UncaughtExceptionHandler delegate) {
        this.reporter = reporter;
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // The delegate is read once, before anything that could throw.
        Thread.UncaughtExceptionHandler handler = delegate;
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(error, "error");
        try {
            // Report only the first crash
            if (reported.compareAndSet(false, true)) {
                try {
                    reporter.invoke(error);
                } catch (Throwable reportError) {
                    // A failure in the reporter is passed to u_2.f and not rethrown here, so the
                    // original crash still reaches the delegate.
                    u_2.f(reportError);
                }
            }
        } finally {
            // The finally block makes the delegate run even if the flag check or the reporting
            // throws.
            handler.uncaughtException(thread, error);
        }
    }
}
