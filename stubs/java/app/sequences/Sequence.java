/* Stand-in for kotlin.sequences.Sequence under the renamed name app.sequences.Sequence (a kotlin.sequences.Sequence, so kotlin-stdlib takes it). */
package app.sequences;

public interface Sequence extends kotlin.sequences.Sequence {
}
