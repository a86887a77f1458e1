/* Stand-in for Play services' Tasks.await listener under the readable alias app.views.Navigator (kind 8): it hears a task's success,
   failure or cancellation and opens the latch in payload that the waiting thread blocks on. */
package app.views;

import java.util.concurrent.CountDownLatch;

public final class Navigator implements app.tasks.SuccessListener, app.tasks.CanceledListener, w1.d_2 {
    public final Object payload = new CountDownLatch(1);

    public Navigator(int kind) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void k(Exception error) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }
}
