/* Stand-in for an IMA SDK internal under R8's renamed name internal.k4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;
import java.util.List;

/** The loader's pending timings: a the entries, d their count. */
public final class k4 {
    public final List<Object> a = new ArrayList<>();
    public int d;
}
