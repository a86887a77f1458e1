/* Stand-in for Play services' OnConnectionFailedListener under R8's renamed name f1.h_2: callers only pass it. */
package f1;

public interface h_2 {
}
