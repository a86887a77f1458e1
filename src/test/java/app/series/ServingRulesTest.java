package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/** Which ad slots are served, when an update is forced, and which playback speeds and sync retries are allowed. */
public class ServingRulesTest {
    private static ArrayList<AdSource> oneSource() {
        return new ArrayList<>(Collections.singletonList(new AdSource("s", "ima", "S", 1, "vast", new LinkedHashMap(), new ArrayList())));
    }

    @Test
    public void aPlacementIsServedOnlyWhenBothSwitchesAreOnAndItHasSources() {
        Map<AdFormat, AdPlacement> placements = new EnumMap<>(AdFormat.class);
        AdPlacement pause = new AdPlacement(AdFormat.PAUSE, true, 0, 5, oneSource());
        placements.put(AdFormat.PAUSE, pause);
        placements.put(AdFormat.LEFT, new AdPlacement(AdFormat.LEFT, false, 0, 5, oneSource()));
        placements.put(AdFormat.RIGHT, new AdPlacement(AdFormat.RIGHT, true, 0, 5, new ArrayList<>()));
        AdConfig on = new AdConfig(true, 0, 0L, oneSource(), placements);
        assertSame(pause, on.getActivePlacement(AdFormat.PAUSE));
        assertNull(on.getActivePlacement(AdFormat.LEFT));
        assertNull(on.getActivePlacement(AdFormat.RIGHT));
        assertNull(on.getActivePlacement(AdFormat.SPLASH));
        assertNull(new AdConfig(false, 0, 0L, oneSource(), placements).getActivePlacement(AdFormat.PAUSE));
    }

    @Test
    public void anUpdateIsForcedOnlyWhenOfferedInRequiredMode() {
        AppUpdate update = new AppUpdate(2L, "2", 21, "ab", "app.apk", 10L, "cd", "", "https://updates.example/app.apk", "stable");
        assertTrue(new UpdatePolicy(update, "required", 2L, false).isUpdateRequired());
        assertFalse(new UpdatePolicy(update, "optional", 2L, false).isUpdateRequired());
        assertFalse(new UpdatePolicy(null, "required", 2L, false).isUpdateRequired());
    }

    @Test
    public void onlyListedSpeedsAreKept() {
        assertEquals(1.25f, PlaybackSpeed.coerceSpeed(1.25f), 0f);
        assertEquals(1.0f, PlaybackSpeed.coerceSpeed(1.3f), 0f);
        assertEquals("2×", PlaybackSpeed.formatSpeed(2.0f));
        assertEquals("0.75×", PlaybackSpeed.formatSpeed(0.75f));
    }

    @Test
    public void theSyncGateOpensOnceAndCoolsDownForTwoSeconds() {
        OnceGate gate = new OnceGate(10_000L);
        assertTrue(gate.tryClaim());
        assertFalse(gate.tryClaim());
        assertEquals(1500L, gate.remainingCooldownMs(10_500L));
        assertEquals(0L, gate.remainingCooldownMs(12_000L));
    }
}
