/* Stand-in for an IMA SDK internal under R8's renamed name internal.L4: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.ConditionVariable;

/** The ad shield loader: a holds the context, b whether it is enabled; c is opened once b is known, d the shield. */
public final class L4 {
    public static final ConditionVariable c = new ConditionVariable();
    public static Object d;

    public final f3 a = new f3();
    public Boolean b;
}
