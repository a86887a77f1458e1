/* Stand-in for an IMA SDK internal under R8's renamed name internal.r9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;
import java.util.List;

/** A JSON builder: a its excluder, c its adapter factories. */
public final class r9 {
    public P9 a = new P9();
    public final List<Object> c = new ArrayList<>();
}
