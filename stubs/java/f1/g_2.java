/* Stand-in for Play services' ConnectionCallbacks under R8's renamed name f1.g_2: callers only pass it. */
package f1;

public interface g_2 {
}
