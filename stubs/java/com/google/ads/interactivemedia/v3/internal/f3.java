/* Stand-in for an IMA SDK internal under R8's renamed name internal.f3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** Holds the app context (a); b is its instance. */
public final class f3 {
    public static final f3 b = new f3();

    public Context a;
}
