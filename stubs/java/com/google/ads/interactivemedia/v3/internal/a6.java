/* Stand-in for an IMA SDK internal under R8's renamed name internal.a6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A flag: i is the ad shield flag, k() its value; this host has it off. */
public final class a6 {
    public static final a6 i = new a6();

    public Object k() {
        return Boolean.FALSE;
    }
}
