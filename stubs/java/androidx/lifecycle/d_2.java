/* Stand-in for androidx.lifecycle.LifecycleOwner under R8's renamed name; the app uses none. */
package androidx.lifecycle;

public interface d_2 {
}
