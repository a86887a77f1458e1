/* Stand-in for an IMA SDK internal under R8's renamed name internal.D3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.AsyncTask;

/** A queued background task; a is its queue. */
@SuppressWarnings("deprecation")
public abstract class D3 extends AsyncTask<Object, Object, Object> {
    public E3 a;
}
