/* Stand-in for an IMA SDK internal under R8's renamed name impl.j_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

/** The bridge's start result: a its init data, b its messenger. */
public final class j_2 {
    public WebViewInitData a;
    public a0_2 b;
}
