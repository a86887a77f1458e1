/* Stand-in for an IMA SDK internal under R8's renamed name internal.r3: the SDK's web view (e), which TaskRunnable 18 destroys. */
package com.google.ads.interactivemedia.v3.internal;

public final class r3 {
    public android.webkit.WebView e;
}
