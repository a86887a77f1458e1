/* Stand-in for androidx.core's R.styleable.FontFamily and FontFamilyFont under a readable name. */
package res;

/**
 * The app declares no font attributes of its own, so these hold the platform's (ascending ids, as
 * obtainAttributes needs). FONT's indices 0 to 4 (font, fontWeight, fontStyle, ttcIndex,
 * fontVariationSettings) are the ones the font parser falls back to; the library's app-namespace
 * entries behind them do not exist here. No app code path parses font XML.
 */
public final class FontStyleables {
    public static final int[] FONT_FAMILY = {
        android.R.attr.fontProviderAuthority,
        android.R.attr.fontProviderQuery,
        android.R.attr.fontProviderPackage,
        android.R.attr.fontProviderCerts,
        android.R.attr.fontProviderSystemFontFamily,
    };

    public static final int[] FONT = {
        android.R.attr.font,
        android.R.attr.fontWeight,
        android.R.attr.fontStyle,
        android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings,
    };

    private FontStyleables() {
    }
}
