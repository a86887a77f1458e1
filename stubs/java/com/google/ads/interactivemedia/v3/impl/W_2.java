/* Stand-in for IMA's AdErrorEvent under R8's renamed name impl.W_2. */
package com.google.ads.interactivemedia.v3.impl;

public final class W_2 {
    private final W0.b_2 error;

    public W_2(W0.b_2 error) {
        this.error = error;
    }

    public W0.b_2 getError() {
        return error;
    }
}
