/* Stand-in for an IMA SDK internal under R8's renamed name internal.c3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The app foreground observer: g started, h in foreground, i its owner; a() reads the state, d() records it. */
public class c3 implements Application.ActivityLifecycleCallbacks {
    public boolean g;
    public boolean h;
    public Y2 i;

    public boolean a() {
        return h;
    }

    public void d(boolean foreground) {
        h = foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
