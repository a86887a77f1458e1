package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's saved tab list: a good one is shown at once (the tab bar is told), a bad one is dropped unseen. */
@RunWith(RobolectricTestRunner.class)
public class TabListRestoreTest {
    private static final String SAVED = "{\"schemaVersion\":1,\"tabs\":[{\"id\":\"3f6c2a10-8b4e-4d7a-9c21-5e0f7b9a1d42\","
            + "\"title\":\"活动\",\"url\":\"https://h5.example/a\",\"sortOrder\":1,\"version\":1}]}";

    @Test
    public void aGoodSavedListTellsTheTabBarAndABadOneIsDropped() {
        DelayedJob job = new DelayedJob(RuntimeEnvironment.getApplication());
        AtomicInteger told = new AtomicInteger();
        job.callbacks.add(new X1.a_2() {
            @Override
            public Object a() {
                told.incrementAndGet();
                return kotlin.Unit.INSTANCE;
            }
        });
        job.prefs.edit().putString("config", SAVED).commit();
        job.restore();
        assertEquals(1, job.tabs().size());
        assertEquals(1, told.get());

        job.prefs.edit().putString("config", SAVED.replace("https:", "http:")).commit();
        job.restore();
        assertNull(job.prefs.getString("config", null));
        // The list shown stays, and the tab bar is not told again.
        assertEquals(1, job.tabs().size());
        assertEquals(1, told.get());
    }
}
