/* Stand-in for kotlin.collections.EmptySet under the renamed name app.sync.EmptySetHolder (INSTANCE is the shared empty set). */
package app.sync;

import java.util.Set;

public final class EmptySetHolder {
    private EmptySetHolder() {}

    public static final Set INSTANCE = EmptySets.EMPTY;
}
