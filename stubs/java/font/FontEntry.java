/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry under a readable name. */
package font;

public final class FontEntry {
    private final int weight;
    private final int ttcIndex;
    private final int resourceId;
    private final String fileName;
    private final String variationSettings;
    private final boolean italic;

    public FontEntry(int weight, int ttcIndex, int resourceId, String fileName, String variationSettings, boolean italic) {
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
        this.fileName = fileName;
        this.variationSettings = variationSettings;
        this.italic = italic;
    }
}
