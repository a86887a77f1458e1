/* Stand-in for an IMA SDK internal under R8's renamed name internal.e3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;

/** The registered friendly obstructions (a). */
public final class e3 {
    public final ArrayList<d3> a = new ArrayList<>();
}
