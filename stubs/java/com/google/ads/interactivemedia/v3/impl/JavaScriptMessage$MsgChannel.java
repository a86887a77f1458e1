/* Stand-in for IMA's JavaScriptMessage.MsgChannel as the Java callers import it: the bridge channels named in the code. */
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgChannel {
    adsLoader,
    gestureSignal
}
