/*
 * Holds the danmaku display settings (transparency, speed, color name and density) together with
 * the fixed lists of allowed values for each. sanitized() maps every field that is not in its list
 * to a default, and alpha() turns transparency into a 0–255 alpha input.
 */
package app.series;

import L1.k_2;
import kotlin.jvm.internal.Intrinsics;
import app.support.e_2;

import java.util.List;

public final class DanmakuStyle {
    public final int transparency;
    public final float speed;
    public final String color;
    public final int density;

    /**
     * These are allowed transparency values; sanitized() falls back to 0 for any value outside
     * this list.
     */
    public static final List<Integer> TRANSPARENCY_STEPS = k_2.A(new Integer[]{
        Integer.valueOf(0),
        Integer.valueOf(25),
        Integer.valueOf(50),
        Integer.valueOf(75)
    });
    public static final List<Float> SPEED_STEPS = k_2.A(new Float[]{
        Float.valueOf(0.75f),
        Float.valueOf(1.0f),
        Float.valueOf(1.25f),
        Float.valueOf(1.5f)
    });
    public static final List<String> COLOR_NAMES = k_2.A(new String[]{
        "white",
        "yellow",
        "blue",
        "mint",
        "pink",
        "multi"
    });
    public static final List<Integer> DENSITY_STEPS = k_2.A(new Integer[]{
        Integer.valueOf(35),
        Integer.valueOf(65),
        Integer.valueOf(100)
    });
    /**
     * PALETTE has five entries, one fewer than COLOR_NAMES.
     */
    public static final int[] PALETTE = {
        0xFFF6F8FF,
        0xFFFFDF8A,
        0xFF93CEFF,
        0xFF9CE8CA,
        0xFFFFB7D8,
    };

    public DanmakuStyle(int transparency, float speed, String color, int density) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.transparency = transparency;
        this.speed = speed;
        this.color = color;
        this.density = density;
    }

    // Each set bit in mask keeps the style's own value for that field
    public static DanmakuStyle copy(DanmakuStyle style, int transparency, float speed, String color, int density, int mask) {
        // The mask bits are 1 for transparency, 2 for speed, 4 for color and 8 for density. For
        // example, mask 5 keeps this style's transparency and color and takes the speed and
        // density passed in.
        if ((mask & 1) != 0) {
            transparency = style.transparency;
        }
        if ((mask & 2) != 0) {
            speed = style.speed;
        }
        if ((mask & 4) != 0) {
            color = style.color;
        }
        int newDensity = (mask & 8) != 0 ? style.density : density;
        return new DanmakuStyle(transparency, speed, color, newDensity);
    }

    public int alpha() {
        // For example, transparency 25 gives (100 - 25) * 255 / 100 = 191 in integer division
        // before the e_2.g call, and transparency 0 gives 255.
        int value = (100 - transparency) * 255 / 100;
        return e_2.g(value, 0, 255);
    }

    public DanmakuStyle sanitized() {
        // contains() boxes the field and compares it with equals(). A transparency of 30 is not
        // found and becomes 0.
        Integer safeTransparency = (TRANSPARENCY_STEPS.contains(transparency)) ? transparency : null;
        int t = (safeTransparency != null) ? safeTransparency.intValue() : 0;

        // The speed match is exact, so 1.1f falls back to 1.0f, while 1.25f is kept.
        Float safeSpeed = (SPEED_STEPS.contains(speed)) ? speed : null;
        float s = (safeSpeed != null) ? safeSpeed.floatValue() : 1.0f;

        String c = (COLOR_NAMES.contains(color)) ? color : null;
        if (c == null) {
            c = "multi";
        }

        Integer safeDensity = (DENSITY_STEPS.contains(density)) ? density : null;
        // A density outside 35, 65 and 100, for example 50, becomes 65.
        int d = (safeDensity != null) ? safeDensity.intValue() : 65;

        return new DanmakuStyle(t, s, c, d);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DanmakuStyle)) return false;
        DanmakuStyle rhs = (DanmakuStyle) other;
        return this.transparency == rhs.transparency &&
               Float.compare(this.speed, rhs.speed) == 0 &&
               Intrinsics.areEqual(this.color, rhs.color) &&
               this.density == rhs.density;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.transparency);
        result = 31 * result + Float.hashCode(this.speed);
        result = 31 * result + this.color.hashCode();
        result = 31 * result + Integer.hashCode(this.density);
        return result;
    }

    @Override
    public String toString() {
        return "DanmakuStyle(transparency=" + this.transparency + ", speed=" + this.speed + ", color=" + this.color + ", density=" + this.density + ')';
    }
}
