/* Stand-in for androidx.media3.common.FlagSet.Builder under R8's renamed name: a adds a flag. */
package E;

import android.util.SparseBooleanArray;

public final class p_2 {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public p_2 a(int flag) {
        flags.append(flag, true);
        return this;
    }
}
