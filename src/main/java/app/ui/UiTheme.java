/*
 * Holds the app's fixed colour palette and builds rounded GradientDrawables for cards and
 * overlays. Corner radius and stroke width are given in dp and converted to pixels using the
 * display density.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class UiTheme {
    public static final UiTheme INSTANCE = new UiTheme();

    public static final int BACKGROUND = Color.rgb(11, 15, 21);
    public static final int SURFACE = Color.rgb(23, 30, 40);
    public static final int SURFACE_FOCUSED = Color.rgb(32, 42, 54);
    /**
     * The accent also serves as the stroke colour of a focused card.
     */
    public static final int ACCENT = Color.rgb(255, 137, 100);
    public static final int TEXT_PRIMARY = Color.rgb(243, 244, 246);
    public static final int TEXT_SECONDARY = Color.rgb(147, 160, 178);
    public static final int BORDER = Color.rgb(43, 55, 70);

    public final GradientDrawable getCardDrawable(Context context, boolean focused) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A focused card gets the lighter surface and an accent stroke, while an unfocused one
        // gets a fully transparent stroke. Flag 8 selects the 10 dp radius and leaves bit 4 clear,
        // so the given stroke colour is kept.
        return createCardDrawable(this, context, focused ? SURFACE_FOCUSED : SURFACE, focused ? ACCENT : 0, 8);
    }

    public final GradientDrawable getOverlayDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The overlay uses the background colour at alpha 199 of 255, about 78 percent opaque.
        // Flag 12 sets both bits, so the stroke is transparent and the radius is 10 dp.
        return createCardDrawable(this, context, Color.argb(199, 11, 15, 21), 0, 12);
    }

    public static GradientDrawable createCardDrawable(UiTheme uiTheme, Context context, int fillColor, int strokeColor, int i) {
        // When bit 4 is set, the stroke colour argument is ignored and replaced with 0, a fully
        // transparent stroke.
        int strokeColor2 = (i & 4) != 0 ? 0 : strokeColor;
        // Bit 8 selects a 10 dp radius and otherwise 4 dp is used. For example, at density 2.0 the
        // 10 dp radius becomes 20 px.
        int radiusDp = (i & 8) != 0 ? 10 : 4;
        Intrinsics.checkNotNullParameter(context, "context");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        // The stroke is always 2 dp, truncated to whole pixels. At density 1.75 that is 3.5, which
        // becomes 3 px.
        drawable.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), strokeColor2);
        return drawable;
    }
}
