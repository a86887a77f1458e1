/*
 * Holds ad settings: a global on switch, an interval, an expiry value, a list of ad sources and
 * one AdPlacement per AdFormat. It also picks the placement that may be shown for a format.
 * getActivePlacement is the only method with logic; the rest give field-by-field equality, hashing
 * and a readable dump.
 */
package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;
import java.util.Map;

public final class AdConfig {
    public final boolean enabled;
    public final int interval;
    public final long expiresAt;
    public final ArrayList<AdSource> sources;
    public final Map<AdFormat, AdPlacement> placements;

    public AdConfig(boolean enabled, int interval, long expiresAt, ArrayList<AdSource> sources, Map<AdFormat, AdPlacement> placements) {
        this.enabled = enabled;
        this.interval = interval;
        this.expiresAt = expiresAt;
        this.sources = sources;
        this.placements = placements;
    }

    /**
     * Returns the placement for the format only when it exists, this config is enabled, and the
     * placement is itself enabled with at least one source. Any failed check gives null; for
     * example, an enabled placement with an empty source list yields null.
     */
    public final AdPlacement getActivePlacement(AdFormat adFormat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adFormat, "id");
        AdPlacement adPlacement = this.placements.get(adFormat);
        if (adPlacement != null && this.enabled && adPlacement.enabled && !adPlacement.sources.isEmpty()) {
            return adPlacement;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AdConfig)) {
                return false;
            }
            AdConfig adConfig = (AdConfig) obj;
            if (this.enabled != adConfig.enabled || this.interval != adConfig.interval || this.expiresAt != adConfig.expiresAt || !this.sources.equals(adConfig.sources) || !this.placements.equals(adConfig.placements)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.placements.hashCode() + ((this.sources.hashCode() + RegexUtils.hashLong(RegexUtils.hashInt(this.interval, Boolean.hashCode(this.enabled) * 31, 31), 31, this.expiresAt)) * 31);
    }

    @Override
    public final String toString() {
        return "AdConfig(enabled=" + this.enabled + ", interval=" + this.interval + ", expiresAt=" + this.expiresAt + ", sources=" + this.sources + ", placements=" + this.placements + ")";
    }
}
