/* Stand-in for androidx.core.content.res.ResourcesCompat under R8's renamed name: hands on to Resources. */
package p;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class f_2 {
    /** Lock the library guards its font cache with. */
    public static final Object a_3 = new Object();

    private f_2() {
    }

    /**
     * loadFont: reads the font resource and gives it the requested style. The platform loads font
     * files and font-family XML itself, so the callback is not needed.
     */
    public static Typeface a(Context context, int resId, TypedValue value, int style, H1.b_2 callback, boolean fromLayout) {
        Resources resources = context.getResources();
        resources.getValue(resId, value, true);
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resId) + "\" (" + Integer.toHexString(resId) + ") is not a Font: " + value);
        }
        Typeface typeface = resources.getFont(resId);
        return typeface.getStyle() == style ? typeface : Typeface.create(typeface, style);
    }
}
