/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry under a readable name. */
package font;

public final class FontFamilyList implements FamilyEntry {
    public FontFamilyList(FontEntry[] entries) {
    }
}
