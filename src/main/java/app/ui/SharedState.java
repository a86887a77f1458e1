package app.ui;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Both fields are static and shared. items is volatile, so a newly assigned list is seen by
 * other threads without locking.
 */
public abstract class SharedState {
    public static final AtomicBoolean diagnosticStarted = new AtomicBoolean(false);

    public static volatile List items = L1.r_2.g_3;
}
