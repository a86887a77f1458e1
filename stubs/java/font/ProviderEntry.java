/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry under a readable name. */
package font;

public final class ProviderEntry implements FamilyEntry {
    /** The font request (the app passes its own request type, so it is kept as Object). */
    private final Object request;
    private final int strategy;
    private final int timeoutMs;
    private final String systemFontFamilyName;

    public ProviderEntry(Object request, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.request = request;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
