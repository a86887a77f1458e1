/* Stand-in for kotlin.collections.EmptyMap under the renamed name app.sync.LibraryDefaults (the instance under each name callers use;
   "partitions" is the empty update LibraryStore commits as a new revision). L1.s extends it. */
package app.sync;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public class LibraryDefaults extends AbstractMap implements Serializable {
    public static final LibraryDefaults EMPTY = new LibraryDefaults();
    public static final LibraryDefaults EMPTY_MAP = EMPTY;
    public static final LibraryDefaults partitions = EMPTY;

    protected LibraryDefaults() {}

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
