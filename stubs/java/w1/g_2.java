/* Stand-in for Play services' TaskCompletionSource under R8's renamed name w1.g_2: a is the task, b sets a result, a(e) a failure. */
package w1;

public final class g_2 {
    public final n_2 a = new n_2();

    public void b(Object result) {
        a.j(result);
    }

    public void a(Exception error) {
        a.trySetException(error);
    }
}
