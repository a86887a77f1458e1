/* Stand-in for kotlin-stdlib's internal Android SDK probe (ReflectSdkVersion) under R8's renamed name:
   Build.VERSION.SDK_INT read by reflection, or null off Android. */
package platform;

public final class SdkInfo {
    private SdkInfo() {}

    public static final Integer SDK_INT = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer && (Integer) value > 0 ? (Integer) value : null;
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            return null;
        }
    }
}
