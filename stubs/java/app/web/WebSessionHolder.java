/*
 * Stand-in for IMA's JavaScript web view holder under the readable alias app.web.WebSessionHolder (the merged
 * code also names it H.o_2, which extends this): released marks the teardown done, webViewHolder is the optional
 * bridge on the SDK web view (absent: the stand-in SDK needs no web view), observers the release observers.
 */
package app.web;

import com.google.ads.interactivemedia.v3.internal.d7;

import java.util.HashSet;

public class WebSessionHolder {
    public boolean released;
    public Object webViewHolder = d7.g;
    public Object listener;
    public Object callback;
    public Object observers = new HashSet<Object>();
}
