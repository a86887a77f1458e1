/* Stand-in for androidx.recyclerview.widget.FastScroller's fade state under a readable name; the app builds none. */
package app.scroll;

import android.animation.ValueAnimator;

public final class ScrollbarFader {
    /** Fades the scrollbar in and out. */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /** 0 out, 1 fading in, 2 in, 3 fading out. */
    public int animationState;
}
