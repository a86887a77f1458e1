/* Stand-in for androidx.media3.ui.SubtitleView: takes the cues it is given and shows none (the plain player draws no subtitles). */
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import java.util.List;

public final class SubtitleView extends View {
    public SubtitleView(Context context) {
        super(context);
    }

    public void setCues(List<?> cues) {
        invalidate();
    }
}
