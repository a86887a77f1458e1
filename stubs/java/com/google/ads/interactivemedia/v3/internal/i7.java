/* Stand-in for an IMA SDK internal under R8's renamed name internal.i7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A crash report message: package t, time u, stack v, class w, x and y the extra texts, z the sequence. */
public final class i7 {
    public String a;
    public long b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;

    public static G0_2 s() {
        return new G0_2(new i7());
    }

    public void t(String packageName) {
        a = packageName;
    }

    public void u(long time) {
        b = time;
    }

    public void z(int sequence) {
        c = sequence;
    }

    public void v(String stackTrace) {
        d = stackTrace;
    }

    public void w(String className) {
        e = className;
    }

    public void x(String text) {
        f = text;
    }

    public void y(String text) {
        g = text;
    }
}
