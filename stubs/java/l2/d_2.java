/* Stand-in for the R8-renamed Play-services holder under the name l2.d_2 whose g is the pending task SeriesAdapter completes on cancellation. */
package l2;

public final class d_2 {
    public Object g;
}
