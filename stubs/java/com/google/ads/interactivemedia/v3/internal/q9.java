/* Stand-in for an IMA SDK internal under R8's renamed name internal.q9: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import org.json.JSONObject;

/** A JSON writer built from r9; c writes an object. Only test configurations use it, so it writes an empty object. */
public final class q9 {
    public q9(r9 builder) {
    }

    public String c(Class<?> type, Object value) {
        return new JSONObject().toString();
    }
}
