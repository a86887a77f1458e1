/* Stand-in for an IMA SDK internal under R8's renamed name internal.J6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** The signals response parcel: h the parsed message, i its raw bytes; a() checks it. */
public final class J6 implements Parcelable {
    public static final Parcelable.Creator<J6> CREATOR = new Parcelable.Creator<J6>() {
        @Override
        public J6 createFromParcel(Parcel in) {
            J6 response = new J6();
            response.i = in.createByteArray();
            return response;
        }

        @Override
        public J6[] newArray(int size) {
            return new J6[size];
        }
    };

    public t2 h;
    public byte[] i;

    public void a() {
        if (h == null && i == null) {
            throw new IllegalStateException("Invalid internal representation - empty");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(i);
    }
}
