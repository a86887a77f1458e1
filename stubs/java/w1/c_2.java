/* Stand-in for Play services' OnCompleteListener under R8's renamed name w1.c_2 (m = onComplete). */
package w1;

public interface c_2 {
    void m(n_2 task);
}
