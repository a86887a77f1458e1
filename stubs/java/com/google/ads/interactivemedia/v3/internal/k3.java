/* Stand-in for an IMA SDK internal under R8's renamed name internal.k3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.webkit.WebView;

/** The OMID JavaScript bridge of a web view: i is its handler; zza() installs it. */
public final class k3 {
    public Object i;

    public k3(WebView webView, Object handler) {
        this.i = handler;
    }

    public void zza() {
    }
}
