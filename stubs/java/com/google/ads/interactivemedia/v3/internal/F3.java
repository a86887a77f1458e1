/* Stand-in for an IMA SDK internal under R8's renamed name internal.F3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The bridge's queued task. */
@SuppressWarnings("deprecation")
public final class F3 extends D3 {
    public F3(k3 host) {
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }
}
