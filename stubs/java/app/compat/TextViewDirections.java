/* Stand-in for androidx.core.widget.TextViewCompat's direction helper under a readable name: hands on to View and TextView. */
package app.compat;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public final class TextViewDirections {
    private TextViewDirections() {
    }

    public static Locale getTextLocale(TextView textView) {
        return textView.getTextLocale();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }
}
