package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The library's write queue: one write per burst, told once it is written, two retries after a failed write, and a final drain on close. */
public class DebouncedWriteQueueTest {
    private final List<Map<Object, Object>> writes = Collections.synchronizedList(new ArrayList<>());
    private final AtomicBoolean succeeds = new AtomicBoolean(true);
    private final AtomicInteger persisted = new AtomicInteger();

    private DebouncedWriteQueue queue(long delayMs) {
        return new DebouncedWriteQueue("test-queue", delayMs, new functions.ResultCallback() {
            @Override
            public Object apply(Object batch) {
                writes.add(new LinkedHashMap<>((Map<Object, Object>) batch));
                return succeeds.get();
            }
        }, new functions.Action() {
            @Override
            public Object get() {
                persisted.incrementAndGet();
                return null;
            }
        });
    }

    private static Map<Object, Object> batch(Object... keysAndValues) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void aBurstIsOneWriteWithTheLatestValues() throws Exception {
        DebouncedWriteQueue queue = queue(200L);
        queue.enqueueAll(batch("favorites", "1"));
        queue.enqueueAll(batch("favorites", "2", "later", "3"));
        Thread.sleep(700L);
        assertEquals(Collections.singletonList(batch("favorites", "2", "later", "3")), writes);
        assertEquals(1, persisted.get());
    }

    @Test
    public void aFailedWriteIsTriedTwiceMoreThenWaitsForTheNextFlush() throws Exception {
        succeeds.set(false);
        DebouncedWriteQueue queue = queue(10L);
        queue.enqueueAll(batch("progress", "p"));
        Thread.sleep(3600L);
        assertEquals(3, writes.size());
        assertEquals(0, persisted.get());

        succeeds.set(true);
        queue.flushNow();
        Thread.sleep(300L);
        assertEquals(4, writes.size());
        assertEquals(batch("progress", "p"), writes.get(3));
        assertEquals(1, persisted.get());
    }

    @Test
    public void closeWritesWhatIsStillWaiting() throws Exception {
        DebouncedWriteQueue queue = queue(60_000L);
        queue.enqueueAll(batch("hidden", "h"));
        queue.close();
        assertTrue(queue.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList(batch("hidden", "h")), writes);
    }
}
