/* Stand-in for an IMA SDK internal under R8's renamed name data.BridgeConfiguration: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl.data;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.internal.g7;

/** What the SDK page is loaded with. */
public final class BridgeConfiguration {
    private Uri baseUri;
    private String language;
    private String packageName;
    private long pageCorrelator;
    private g7 testingConfiguration;

    public Uri baseUri() {
        return baseUri;
    }

    public String language() {
        return language;
    }

    public String packageName() {
        return packageName;
    }

    public long pageCorrelator() {
        return pageCorrelator;
    }

    public g7 testingConfiguration() {
        return testingConfiguration;
    }
}
