/* Stand-in for an IMA SDK internal under R8's renamed name internal.H6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** The signals request parcel: version, package name and client key. */
public final class H6 implements Parcelable {
    public final int a;
    public final String b;
    public final String c;

    public H6(int version, String first, String second) {
        this.a = version;
        this.b = first;
        this.c = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeString(b);
        out.writeString(c);
    }
}
