/* Stand-in for an IMA SDK internal under R8's renamed name internal.f5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** The signal configuration: t the client key, u its flag. */
public final class f5 {
    public String t() {
        return "";
    }

    public boolean u() {
        return false;
    }
}
