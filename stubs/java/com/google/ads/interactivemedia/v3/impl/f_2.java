/* Stand-in for an IMA SDK internal under R8's renamed name impl.f_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.ads.interactivemedia.v3.internal.M8;

/** Finishes a loader once its combined future is done. */
public final class f_2 implements Runnable {
    public f_2(g_2 sdk, M8 combined, V_2 container, a_2 listener, WebViewInitData initData, String loaderId) {
    }

    @Override
    public void run() {
    }
}
