/* Stand-in for an IMA SDK internal under R8's renamed name impl.a0_2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl;

import java.util.HashMap;
import java.util.Map;

/** The bridge messenger: a routes channels, e the listeners by loader id, f the pending messages. */
public final class a0_2 {
    public final g_2.Router a = new g_2.Router();
    public final Map<String, Object> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
}
