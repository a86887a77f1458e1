/* Stand-in for an IMA SDK internal under R8's renamed name internal.s3: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import android.util.Log;

/** SDK logging and helpers: a the app context, I/o log, s tells SDK-handled URLs, c the client string, h0 checks a range. */
public final class s3 {
    public static Context a;
    public static int b;

    private s3() {
    }

    public static void I(String message, Throwable error) {
        Log.w("IMASDK", message, error);
    }

    public static void o(String message, Throwable error) {
        Log.e("IMASDK", message, error);
    }

    /** The SDK handles no URLs on this host, so the app's client decides. */
    public static boolean s(String url) {
        return false;
    }

    public static String c(Context context, String packageName, String versionCode) {
        return packageName + "." + versionCode;
    }

    public static void h0(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
