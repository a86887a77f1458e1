/* Stand-in for kotlin.sequences.EmptySequence under R8's renamed name d2.e_2 (INSTANCE is a). */
package d2;

import java.util.Collections;
import java.util.Iterator;

public final class e_2 implements kotlin.sequences.Sequence {
    public static final e_2 a = new e_2();

    private e_2() {}

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
