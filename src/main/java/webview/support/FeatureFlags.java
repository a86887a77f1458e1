/*
 * Copies the provider factory's reported features into a set once, when the class is first
 * initialized.
 */
package webview.support;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureFlags {
    public static final HashSet supportedFeatures = new HashSet(Arrays.asList(ProviderFactoryHolder.factory.getProviderFeatures()));
}
