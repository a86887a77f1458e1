/* Stand-in for an IMA SDK internal under R8's renamed name internal.L6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.IBinder;

/** The signals service proxy. */
public final class L6 extends H5 {
    public L6(IBinder remote) {
        super(remote, "com.google.android.gms.gass.internal.IGassService");
    }
}
