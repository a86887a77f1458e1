/* Stand-in for an IMA SDK internal under R8's renamed name internal.pa: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A task continuation selected by kind. */
public final class pa {
    public pa(int kind) {
    }
}
