/* Stand-in for an IMA SDK internal under R8's renamed name internal.Q1_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A load timer of one ads loader. */
public final class Q1_2 {
}
