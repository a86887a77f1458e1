/* Stand-in for an IMA SDK internal under R8's renamed name internal.N4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** A collector init task: h its context, k the configuration, l its flag, i its failure reporter. */
public final class N4 {
    public Context h;
    public f5 k = new f5();
    public boolean l;
    public K4.Reporter i = (code, durationMs, error) -> {
    };
}
