/* Stand-in for androidx.core's DecimalFormatSymbols helper under a readable name: hands on to android.icu.text.DecimalFormatSymbols. */
package app.compat;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public final class LocaleSymbols {
    private LocaleSymbols() {
    }

    public static DecimalFormatSymbols getInstance(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
