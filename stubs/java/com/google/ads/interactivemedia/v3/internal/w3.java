/* Stand-in for an IMA SDK internal under R8's renamed name internal.w3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Listens for HDMI audio plugs. */
public final class w3 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
