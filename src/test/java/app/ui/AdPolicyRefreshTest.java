package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.series.AdConfig;
import app.series.AdFormat;
import app.series.AdPlacement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lordavio.tv.LordavioApplication;

/**
 * How a config answer is applied: only the latest request counts, a failed refresh keeps an unexpired config only
 * when it may be retried, and an expired or missing config means no ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPolicyRefreshTest {
    private static AdConfig config(long expiresAt) {
        Map<AdFormat, AdPlacement> placements = new LinkedHashMap<>();
        return new AdConfig(true, 2, expiresAt, new ArrayList<>(), placements);
    }

    @Test
    public void onlyTheLatestAnswerAppliesAndAFailureKeepsAFreshConfigOnlyWhenRetryable() {
        AdConfigLoader loader = ((LordavioApplication) RuntimeEnvironment.getApplication()).getPinger();
        // Far ahead of the request the Application sent itself, whose answer is then stale.
        loader.requestSeq = 1000L;
        AdConfig fresh = config(System.currentTimeMillis() + 60_000L);
        new AdPolicyRefresher(loader, 1000L, fresh, false, 0L).run();
        assertSame(fresh, loader.config);
        assertTrue(loader.isConfigFresh());

        new AdPolicyRefresher(loader, 999L, null, false, 0L).run();
        assertSame("an older request's answer changed the config", fresh, loader.config);

        new AdPolicyRefresher(loader, 1000L, null, true, 0L).run();
        assertSame("a retryable failure drops an unexpired config", fresh, loader.config);

        new AdPolicyRefresher(loader, 1000L, null, false, 0L).run();
        assertNull(loader.config);
        assertFalse(loader.isConfigFresh());
    }

    @Test
    public void anExpiredConfigIsNeitherKeptNorFresh() {
        AdConfigLoader loader = ((LordavioApplication) RuntimeEnvironment.getApplication()).getPinger();
        loader.requestSeq = 1000L;
        loader.config = config(System.currentTimeMillis() - 1L);
        assertFalse(loader.isConfigFresh());
        new AdPolicyRefresher(loader, 1000L, null, true, 0L).run();
        assertNull(loader.config);
    }
}
