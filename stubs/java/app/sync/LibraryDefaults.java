/* Stand-in for kotlin.collections.EmptyMap under the renamed name app.sync.LibraryDefaults (the instance under each name callers use;
   "partitions" is the empty update LibraryStore commits as a new revision). */
package app.sync;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class LibraryDefaults extends AbstractMap implements Serializable {
    public static final LibraryDefaults EMPTY = new LibraryDefaults();
    public static final LibraryDefaults EMPTY_MAP = EMPTY;
    public static final LibraryDefaults partitions = EMPTY;

    private LibraryDefaults() {}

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
