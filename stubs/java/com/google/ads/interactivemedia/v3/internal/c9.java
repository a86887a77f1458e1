/* Stand-in for an IMA SDK internal under R8's renamed name internal.c9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Executor;

/** A listening executor service. */
public interface c9 extends Executor {
}
