/* Stand-in under R8's renamed name e2.d_2 for the function kotlin-stdlib's Regex.findAll steps with (MatchResult::next); o is its instance. */
package e2;

public final class d_2 implements X1.l_2 {
    public static final d_2 o = new d_2();

    private d_2() {}

    @Override
    public Object b(Object match) {
        return ((c_2) match).c();
    }
}
