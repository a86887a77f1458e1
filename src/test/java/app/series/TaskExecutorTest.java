package app.series;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;

/** An owner going away drops its background work: running tasks are interrupted, queued ones never run. */
public class TaskExecutorTest {
    @Test
    public void cancelAllInterruptsTheRunningTaskAndDropsQueuedOnes() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        TaskExecutor tasks = new TaskExecutor(pool);
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        AtomicBoolean queuedRan = new AtomicBoolean();
        assertTrue(tasks.submit(() -> {
            started.countDown();
            try {
                Thread.sleep(10_000L);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
            return Unit.INSTANCE;
        }));
        assertTrue(tasks.submit(() -> {
            queuedRan.set(true);
            return Unit.INSTANCE;
        }));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        tasks.cancelAll();
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertFalse(queuedRan.get());
    }

    @Test
    public void nothingIsAcceptedOnceShutDownOrRefused() {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        TaskExecutor tasks = new TaskExecutor(pool);
        tasks.busy = true;
        assertFalse(tasks.submit(() -> Unit.INSTANCE));
        tasks.busy = false;
        pool.shutdown();
        assertFalse(tasks.submit(() -> Unit.INSTANCE));
        assertFalse(new TaskExecutor().submit(() -> Unit.INSTANCE));
    }
}
