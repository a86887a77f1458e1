/* Stand-in for androidx.lifecycle.Lifecycle under R8's renamed name; the app uses none. */
package androidx.lifecycle;

public abstract class f_2 {
}
