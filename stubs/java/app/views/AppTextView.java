/* Stand-in for androidx.appcompat.widget.AppCompatTextView under a readable name: the platform TextView does the work. */
package app.views;

import android.content.Context;
import android.widget.TextView;

public final class AppTextView extends TextView {
    public AppTextView(Context context) {
        super(context);
    }
}
