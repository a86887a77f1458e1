/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.runtime.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib; two members under the names one caller uses. */
package app.runtime;

public final class Intrinsics extends runtime.Intrinsics {
    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
