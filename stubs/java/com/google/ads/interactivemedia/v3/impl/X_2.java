/* Stand-in for IMA's AdEvent under R8's renamed name impl.X_2: a is the type, b the ad (null for whole-session events). */
package com.google.ads.interactivemedia.v3.impl;

public final class X_2 {
    /**
     * The event types. The app's listener switches on ordinals: 0, 6 and 15 end the ad, 21 is "loaded", so those
     * positions are fixed.
     */
    public enum Type {
        ALL_ADS_COMPLETED,
        AD_BREAK_ENDED,
        AD_BREAK_STARTED,
        AD_PERIOD_ENDED,
        AD_PERIOD_STARTED,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        CUEPOINTS_CHANGED,
        FIRST_QUARTILE,
        LOG,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPED,
        SKIPPABLE_STATE_CHANGED,
        STARTED,
        TAPPED,
        THIRD_QUARTILE,
        AD_PROGRESS,
        LOADED
    }

    public final Type a;
    public final Y_2 b;

    public X_2(Type type, Y_2 ad) {
        this.a = type;
        this.b = ad;
    }
}
