/* Stand-in for androidx.core.widget.TextViewCompat's line-break helper under a readable name: hands on to TextView. */
package app.compat;

import android.widget.TextView;

public final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
