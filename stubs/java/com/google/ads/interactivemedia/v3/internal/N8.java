/* Stand-in for an IMA SDK internal under R8's renamed name internal.N8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;

/** The direct executor. */
public enum N8 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
