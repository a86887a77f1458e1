/* Stand-in for a Play services result holder under R8's renamed name q1.e_2: two plain slots that deliver fills and the activity clears. */
package q1;

public final class e_2 {
    public Object h;
    public Object i;

    public void deliver(boolean flag, java.util.List items) {
        h = flag;
        i = items;
    }
}
