/* Stand-in for an IMA SDK internal under R8's renamed name impl.m_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import android.webkit.WebView;

/** The JavaScript bridge on the SDK web view (a). */
public final class m_2 {
    public final WebView a;

    public m_2(WebView webView, com.google.ads.interactivemedia.v3.internal.n4 session) {
        this.a = webView;
    }
}
