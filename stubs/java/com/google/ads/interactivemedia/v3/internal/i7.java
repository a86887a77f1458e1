/* Stand-in for an IMA SDK internal under R8's renamed name internal.i7: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A crash report message: package t, time u, stack v, class w, x and y the extra texts, z the sequence. */
public final class i7 {
    public static G0_2 s() {
        return new G0_2(new i7());
    }

    public void t(String packageName) {
    }

    public void u(long time) {
    }

    public void z(int sequence) {
    }

    public void v(String stackTrace) {
    }

    public void w(String className) {
    }

    public void x(String text) {
    }

    public void y(String text) {
    }
}
