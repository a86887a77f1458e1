/* Stand-in for kotlin.sequences.Sequence under R8's renamed name d2.j_2: the same interface, so kotlin-stdlib's sequence functions take it. */
package d2;

import kotlin.sequences.Sequence;

public interface j_2 extends Sequence {
}
