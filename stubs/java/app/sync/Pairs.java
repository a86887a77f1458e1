/* Stand-in for kotlin-stdlib's array/list/text sequences (L1.i_2) under the renamed name app.sync.Pairs, as an app.sequences.Sequence. */
package app.sync;

import java.util.Iterator;

public final class Pairs implements app.sequences.Sequence {
    private final L1.i_2 sequence;

    public Pairs(int kind, Object source) {
        this.sequence = new L1.i_2(kind, source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
