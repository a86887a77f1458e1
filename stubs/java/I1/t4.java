/* Stand-in for Play services' ClientSettings under R8's renamed name I1.t4: callers only pass it. */
package I1;

public final class t4 {
}
