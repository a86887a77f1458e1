/*
 * Stand-in for IMA's JavaScriptMessage.MsgType as the Java callers import it (R8 left the binary name): the player
 * messages and commands the SDK stand-in understands.
 */
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgType {
    loaded,
    start,
    timeupdate,
    end,
    error,
    skip
}
