/* Stand-in for IMA's ImaSdkSettings under R8's renamed name impl.y_2: d language, a player type, b player version, c debug mode. */
package com.google.ads.interactivemedia.v3.impl;

public final class y_2 {
    public String a;
    public String b;
    public boolean c;
    public String d;
}
