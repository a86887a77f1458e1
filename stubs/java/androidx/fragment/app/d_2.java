/* Stand-in for androidx.fragment.app.FragmentManager under R8's renamed name; the app uses no fragments, so it only compiles. */
package androidx.fragment.app;

public final class d_2 {
    /** The host the manager is attached to. */
    public Object j;
}
