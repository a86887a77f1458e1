/* Stand-in for IMA's AdsRequestImpl: only its play-state enums, which the Kotlin caller sets on a request. */
package com.google.ads.interactivemedia.v3.impl;

public final class AdsRequestImpl {
    private AdsRequestImpl() {
    }

    public enum AutoPlayState {
        UNKNOWN,
        AUTO,
        CLICK
    }

    public enum ContinuousPlayState {
        UNKNOWN,
        OFF,
        ON
    }

    public enum MutePlayState {
        UNKNOWN,
        MUTED,
        UNMUTED
    }
}
