/* Stand-in for OkHttp's okhttp3.internal.Util.immutableListOf (Kotlin listOf behind an unmodifiable view) under the renamed name
   util.CollectionUtil: hands on to okhttp3. */
package util;

import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {}

    public static List immutableListOf(Object[] elements) {
        return okhttp3.internal.Util.immutableListOf(elements);
    }
}
