/* Stand-in for an IMA SDK internal under R8's renamed name internal.t2: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

/** A signals message: m0 a builder, z0 sets its flags, l0 parses one (this host never receives one). */
public final class t2 {
    public static G0_2 m0() {
        return new G0_2(new t2());
    }

    public void z0(long flags) {
    }

    public static t2 l0(byte[] bytes, x0_2 registry) throws R0_2 {
        throw new R0_2("No signals message can be parsed here");
    }
}
