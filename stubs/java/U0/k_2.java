/* Stand-in for a small listener R8 merged under the name U0.k_2: kind, target and a slot h the caller fills. */
package U0;

public final class k_2 {
    public Object h;

    public k_2(int kind, Object target) {
    }
}
