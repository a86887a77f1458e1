/* Stand-in for Play services' completion-listener entry under R8's renamed name w1.k_2: an app.tasks.ListenerEntry. */
package w1;

import java.util.concurrent.Executor;

public final class k_2 extends app.tasks.ListenerEntry {
    public k_2(Executor executor, Object listener) {
        super(executor, listener);
    }
}
