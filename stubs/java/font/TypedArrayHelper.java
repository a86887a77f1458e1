/* Stand-in for androidx.core.content.res.FontResourcesParserCompat's TypedArray helper under a readable name: hands on to TypedArray. */
package font;

import android.content.res.TypedArray;

public final class TypedArrayHelper {
    private TypedArrayHelper() {
    }

    public static int getType(TypedArray array, int index) {
        return array.getType(index);
    }
}
