/* Stand-in for androidx.webkit.TracingConfig under R8's renamed name T0.a_2: callers only pass it. */
package T0;

public final class a_2 {
}
