/* Stand-in for an IMA SDK internal under R8's renamed name internal.t0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A protobuf write failure. */
public final class t0_2 extends java.io.IOException {
}
