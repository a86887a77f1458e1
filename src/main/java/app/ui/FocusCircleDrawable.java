/*
 * Draws a round app-mark button that grows and gains an accent halo while its view is focused or
 * pressed. onStateChange sets selected from the view's state set, and draw scales a 40-unit design
 * box onto the bounds and paints the halo, a white disc and the icon with the stored alpha.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import com.lordavio.tv.R;

public final class FocusCircleDrawable extends Drawable {
    public final Paint paint;
    public final int size;
    public final Drawable icon;
    public int alpha;
    public boolean selected;

    public FocusCircleDrawable(Context context) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Intrinsic size is 32 dp in pixels, e.g. 64 at density 2.0; the cast truncates any
        // fraction.
        this.size = (int) (32.0f * context.getResources().getDisplayMetrics().density);
        Drawable drawable = context.getDrawable(R.drawable.ic_app_mark);
        if (drawable == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // mutate gives this drawable its own icon state, so the alpha and color filter set here do
        // not change other users of the same resource.
        Drawable icon = drawable.mutate();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "mutate(...)");
        this.icon = icon;
        this.paint = new Paint(1);
        this.alpha = 255;
    }

    public final int getIntrinsicWidth() {
        return this.size;
    }

    public final int getIntrinsicHeight() {
        return this.size;
    }

    public final void setAlpha(int alpha_0) {
        this.alpha = alpha_0;
        this.icon.setAlpha(alpha_0);
        invalidateSelf();
    }

    public final void setColorFilter(ColorFilter colorFilter_1) {
        this.paint.setColorFilter(colorFilter_1);
        this.icon.setColorFilter(colorFilter_1);
        invalidateSelf();
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT: pixels outside the circles are left untouched and the
        // halo is drawn partly transparent.
        return -3;
    }

    public final boolean isStateful() {
        return true;
    }

    public final boolean onStateChange(int[] state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        int int2 = state.length;
        boolean anyMatch = false;
        int idx = 0;
        while (true) {
            if (idx >= int2) {
                idx = -1;
                break;
            }
            if (android.R.attr.state_focused == state[idx]) {
                break;
            }
            idx++;
        }
        if ((idx >= 0 ? 1 : 0) != 0) {
            anyMatch = true;
        } else {
            int int3 = state.length;
            for (int idx_2 = 0; idx_2 < int3; idx_2++) {
                if (android.R.attr.state_pressed == state[idx_2]) {
                    anyMatch = true;
                    break;
                }
            }
        }
        // Returns true only when selected actually changed, telling the framework to redraw; an
        // unchanged state returns false without invalidating.
        if (this.selected == anyMatch) {
            return false;
        }
        this.selected = anyMatch;
        invalidateSelf();
        return true;
    }

    public final void draw(Canvas c) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "canvas");
        // The scale maps the 40-unit box onto the smaller side: 80x60 bounds give 1.5, so the halo
        // of radius 20 spans 60 px, the full height.
        float dp = Math.min(getBounds().width(), getBounds().height()) / 40.0f;
        int ok = c.save();
        c.translate(getBounds().exactCenterX(), getBounds().exactCenterY());
        c.scale(dp, dp);
        if (this.selected) {
            UiTheme theme = UiTheme.INSTANCE;
            this.paint.setColor(UiTheme.ACCENT);
            // The halo uses 110/255 of the current alpha with integer division: 110 at alpha 255,
            // 22 at alpha 51.
            this.paint.setAlpha((this.alpha * 110) / 255);
            c.drawCircle(0.0f, 0.0f, 20.0f, this.paint);
        }
        this.paint.setColor(-1);
        this.paint.setAlpha(this.alpha);
        c.drawCircle(0.0f, 0.0f, this.selected ? 17.0f : 12.0f, this.paint);
        int iconSize = this.selected ? 15 : 10;
        int dx = this.selected ? 2 : 1;
        // Selected gives icon bounds -13..17 by -15..15, unselected -9..11 by -10..10: the icon is
        // 30 or 20 units wide and nudged 2 or 1 units right of center.
        this.icon.setBounds(-iconSize + dx, -iconSize, iconSize + dx, iconSize);
        this.icon.draw(c);
        c.restoreToCount(ok);
    }
}
