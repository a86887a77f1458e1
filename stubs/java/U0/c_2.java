/*
 * Stand-in for androidx.webkit's ApiFeature under R8's renamed name U0.c_2: a is the feature name, a() framework
 * support, b() WebView-provider support, c every known feature. This host's WebView has no support library
 * boundary, so no feature is supported by the provider.
 */
package U0;

import java.util.LinkedHashSet;
import java.util.Set;

public final class c_2 extends f_2 {
    public static final Set<c_2> c = new LinkedHashSet<>();

    public final String a;
    private final int minSdk;

    public c_2(String name, int minSdk) {
        this.a = name;
        this.minSdk = minSdk;
        c.add(this);
    }

    static {
        new c_2("WEB_MESSAGE_LISTENER", Integer.MAX_VALUE);
        new c_2("MULTI_PROCESS", Integer.MAX_VALUE);
        new c_2("ALGORITHMIC_DARKENING", 33);
    }

    public boolean a() {
        return android.os.Build.VERSION.SDK_INT >= minSdk && minSdk != Integer.MAX_VALUE;
    }

    public boolean b() {
        return false;
    }
}
