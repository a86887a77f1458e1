/* Stand-in for OkHttp's Headers under the code's name net.Headers: names and values in one flat array, handed to okhttp3.Headers when a request goes out, and for get and toString. */
package net;

import java.util.ArrayList;
import java.util.List;

public class Headers {
    // Name at even index, value at the following odd index.
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public Headers(okhttp3.Headers okHttp) {
        String[] flat = new String[okHttp.size() * 2];
        for (int i = 0; i < okHttp.size(); i++) {
            flat[2 * i] = okHttp.name(i);
            flat[2 * i + 1] = okHttp.value(i);
        }
        this.namesAndValues = flat;
    }

    /** The last value for name, case-insensitively, or null: okhttp3.Headers.get. */
    public final String get(String name) {
        return okHttp().get(name);
    }

    /** (name, value) pairs in order, as Kotlin's Iterable.toList gives them. */
    public final List toList() {
        ArrayList pairs = new ArrayList(namesAndValues.length / 2);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            pairs.add(new kotlin.Pair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return pairs;
    }

    public final okhttp3.Headers okHttp() {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Lenient header lines may carry an empty name; such a line can't go on the wire.
            if (namesAndValues[i].length() > 0) {
                builder.addUnsafeNonAscii(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return okHttp().toString();
    }
}
