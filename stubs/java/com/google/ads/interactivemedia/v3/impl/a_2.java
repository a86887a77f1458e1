/*
 * Stand-in for IMA's AdsRequest under R8's renamed name impl.a_2: b is the ad tag URL; the rest are request options
 * the stand-in keeps but does not need.
 */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.g7;

public final class a_2 {
    public g7 a;
    public String b;
    public Object c;
    public AdsRequestImpl.AutoPlayState d;
    public AdsRequestImpl.MutePlayState e;
    public AdsRequestImpl.ContinuousPlayState f;
    public g7 g;
    public int h;
}
