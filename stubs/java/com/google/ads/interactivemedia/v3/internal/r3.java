/* Stand-in for an IMA SDK internal under R8's renamed name internal.r3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

public final class r3 {
}
