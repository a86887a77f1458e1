/* Stand-in for kotlin.collections.EmptyMap under R8's renamed name L1.s (INSTANCE is g). */
package L1;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class s extends AbstractMap implements Serializable {
    public static final s g = new s();

    private s() {}

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    // Same text as Kotlin's EmptyMap.
    @Override
    public String toString() {
        return "{}";
    }
}
