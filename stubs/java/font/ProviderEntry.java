/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry under a readable name. */
package font;

public final class ProviderEntry implements FamilyEntry {
    public ProviderEntry(Object request, int strategy, int timeoutMs, String systemFontFamilyName) {
    }
}
