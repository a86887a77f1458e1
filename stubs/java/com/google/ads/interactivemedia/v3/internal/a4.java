/* Stand-in for an IMA SDK internal under R8's renamed name internal.a4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A signal task factory: h makes the task of one signal. */
public interface a4 {
    C1.b_2 h(int kind, String name, g7 value, O3 options);
}
