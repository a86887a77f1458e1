/* Stand-in for an IMA SDK internal under R8's renamed name data.BridgeConfiguration: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl.data;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.internal.g7;

/** What the SDK page is loaded with. */
public final class BridgeConfiguration {
    private final Uri baseUri;
    private final String language;
    private final String packageName;
    private final long pageCorrelator;
    private final g7 testingConfiguration;

    public BridgeConfiguration(Uri baseUri, String language, String packageName, long pageCorrelator, g7 testingConfiguration) {
        this.baseUri = baseUri;
        this.language = language;
        this.packageName = packageName;
        this.pageCorrelator = pageCorrelator;
        this.testingConfiguration = testingConfiguration;
    }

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
