/* Stand-in for an IMA SDK internal under R8's renamed name data.WebViewInitData: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl.data;

/** What the SDK page answers on start; initData is its native bridge part. */
public final class WebViewInitData {
    /** The native bridge part of the init data. */
    public static final class JavaScriptNativeBridgeInitData {
    }

    public final JavaScriptNativeBridgeInitData initData = new JavaScriptNativeBridgeInitData();
}
