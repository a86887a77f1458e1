/* Stand-in for kotlin.jvm.internal.Intrinsics under R8's renamed name Y1.h_2 (short member names): runtime.Intrinsics hands on to kotlin-stdlib. Y1.Intrinsics and support.Intrinsics extend it. */
package Y1;

public class h_2 extends runtime.Intrinsics {
    protected h_2() {}

    // areEqual
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    // checkNotNull
    public static void b(Object value) {
        checkNotNull(value);
    }

    // checkNotNullExpressionValue
    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    // checkNotNullParameter
    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    // throwUninitializedPropertyAccessException
    public static void h(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
