/* Stand-in for androidx.core.widget.TextViewCompat's font padding helper under a readable name: hands on to TextView. */
package app.compat;

import android.widget.TextView;

public final class FontPaddingHelper {
    private FontPaddingHelper() {
    }

    public static boolean getIncludeFontPadding(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
