/* Stand-in for kotlin.sequences.Sequence under the renamed name app.sequences.Sequence (a d2.j_2, so kotlin-stdlib takes it). */
package app.sequences;

public interface Sequence extends d2.j_2 {
}
