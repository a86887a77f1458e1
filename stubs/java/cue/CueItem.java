/* Stand-in for androidx.media3.common.text.Cue under a readable alias: text or bitmap with its placement, which nothing here reads. */
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueItem {
    public CueItem(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees,
            int zIndex) {
    }
}
