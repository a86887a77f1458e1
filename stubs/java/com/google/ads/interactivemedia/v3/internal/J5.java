/* Stand-in for an IMA SDK internal under R8's renamed name internal.J5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers: a reads an optional parcelable. */
public final class J5 {
    public static int a;

    private J5() {
    }

    public static Object a(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
