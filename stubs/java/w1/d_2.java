/* Stand-in for Play services' OnFailureListener under R8's renamed name w1.d_2 (k = onFailure). */
package w1;

public interface d_2 {
    void k(Exception error);
}
