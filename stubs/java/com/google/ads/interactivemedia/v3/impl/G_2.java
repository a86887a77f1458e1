/* Stand-in for an IMA SDK internal under R8's renamed name impl.G_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import android.webkit.WebViewClient;

/** The SDK web view's client. */
public final class G_2 extends WebViewClient {
    public G_2(Object state, com.google.ads.interactivemedia.v3.internal.Q1_2 tracker) {
    }
}
