/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry under a readable name. */
package font;

public final class FontEntry {
    public FontEntry(int weight, int ttcIndex, int resourceId, String fileName, String variationSettings, boolean italic) {
    }
}
