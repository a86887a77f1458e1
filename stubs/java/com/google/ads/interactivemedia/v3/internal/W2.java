/* Stand-in for an IMA SDK internal under R8's renamed name internal.W2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The device volume tracker: a its handler, c the audio manager, d the last volume, e whether a check is pending. */
public final class W2 {
    public final Handler a;
    public final AudioManager c;
    public final AtomicReference<Float> d = new AtomicReference<>(Float.valueOf(0.0f));
    public final AtomicBoolean e = new AtomicBoolean(false);

    public W2(Handler handler, Context context, i3 registry) {
        this.a = handler;
        this.c = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
