/* Stand-in for an IMA SDK internal under R8's renamed name internal.H5: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy: b() a request parcel, d(data, code) the transaction's reply. */
public class H5 {
    private final IBinder remote;
    private final String descriptor;

    public H5(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel b() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel d(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
