/* Stand-in for androidx.appcompat.content.res.AppCompatResources under R8's renamed name: hands on to Context. */
package c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    /** Lock the library guards its colour cache with. */
    public static final Object a = new Object();

    private a_2() {
    }

    /** getDrawable. */
    public static Drawable a(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
