/* Stand-in for an R8-merged library object under the name o1.g_2: BoundaryAdapter 14 makes one (kind 13) as its delegate; nothing
   in the app reads it. */
package o1;

public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
