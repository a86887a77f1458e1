/* Stand-in for an IMA SDK internal under R8's renamed name impl.d_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

import java.util.concurrent.Callable;

/** Initialises the native side of the bridge. */
public final class d_2 implements Callable<Object> {
    public d_2(g_2 sdk, WebViewInitData.JavaScriptNativeBridgeInitData initData) {
    }

    @Override
    public Object call() {
        return null;
    }
}
