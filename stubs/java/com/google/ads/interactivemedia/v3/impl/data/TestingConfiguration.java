/* Stand-in for an IMA SDK internal under R8's renamed name data.TestingConfiguration: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.impl.data;

import com.google.ads.interactivemedia.v3.internal.C7;

/** Test-only SDK settings. */
public final class TestingConfiguration {
    public C7 forceExperimentIds() {
        return null;
    }
}
