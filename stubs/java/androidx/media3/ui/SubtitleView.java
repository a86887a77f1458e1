/* Stand-in for androidx.media3.ui.SubtitleView: keeps the cues it is given (the plain player shows none). */
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class SubtitleView extends View {
    private List<?> cues = new ArrayList<>();

    public SubtitleView(Context context) {
        super(context);
    }

    public void setCues(List<?> cues) {
        this.cues = cues == null ? new ArrayList<>() : cues;
        invalidate();
    }
}
