/* Stand-in for a small task R8 merged under the name U0.h_2: it takes a kind and a target; no app job runs it. */
package U0;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object>, Runnable {
    public h_2(int kind, Object target) {
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void run() {
    }
}
