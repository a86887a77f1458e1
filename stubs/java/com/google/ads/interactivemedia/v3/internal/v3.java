/* Stand-in for an IMA SDK internal under R8's renamed name internal.v3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Display state: a its executor, b the window manager, c the last metrics, d the display listener, f the density. */
public final class v3 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ima-display");
        thread.setDaemon(true);
        return thread;
    });
    public static WindowManager b;
    public static Object c;
    public static u3 d;
    public static float f;

    private v3() {
    }
}
