/* Stand-in for an R8-merged library holder under the renamed name o1.g_2: BoundaryAdapter kind 14 only constructs it with its kind. */
package o1;

public final class g_2 {
    public g_2(int kind) {
    }
}
