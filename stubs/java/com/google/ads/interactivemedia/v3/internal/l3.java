/* Stand-in for an IMA SDK internal under R8's renamed name internal.l3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import org.json.JSONObject;

/** A JavaScript message handler: f handles a message, g names the handler, c rejects old web views. */
public interface l3 {
    void c();

    void f(String method, JSONObject data);

    String g();
}
