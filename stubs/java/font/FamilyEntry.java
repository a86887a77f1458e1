/* Stand-in for androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry under a readable name. */
package font;

public interface FamilyEntry {
}
