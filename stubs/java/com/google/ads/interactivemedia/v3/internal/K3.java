/* Stand-in for an IMA SDK internal under R8's renamed name internal.K3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.view.MotionEvent;
import android.view.View;

/** The bridge's touch listener; touches are not consumed. */
public final class K3 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
