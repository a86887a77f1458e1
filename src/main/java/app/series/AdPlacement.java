/*
 * Settings for one ad placement: its AdFormat id, an on switch, an interval, a duration in seconds
 * and the list of sources it draws from. AdConfig keeps these per format and treats a placement as
 * usable only when it is enabled and has a non-empty source list.
 */
package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;

public final class AdPlacement {
    public final AdFormat id;
    public final boolean enabled;
    public final int interval;
    public final int durationSeconds;
    public final ArrayList<AdSource> sources;

    public AdPlacement(AdFormat id, boolean enabled, int interval, int durationSeconds, ArrayList<AdSource> sources) {
        this.id = id;
        this.enabled = enabled;
        this.interval = interval;
        this.durationSeconds = durationSeconds;
        this.sources = sources;
    }

    /**
     * id is compared by reference with !=, the numbers by value, and sources with List equality,
     * which is element-wise and order-sensitive.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AdPlacement)) {
                return false;
            }
            AdPlacement adPlacement = (AdPlacement) obj;
            if (this.id != adPlacement.id || this.enabled != adPlacement.enabled || this.interval != adPlacement.interval || this.durationSeconds != adPlacement.durationSeconds || !this.sources.equals(adPlacement.sources)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sources.hashCode() + RegexUtils.hashInt(this.durationSeconds, RegexUtils.hashInt(this.interval, (Boolean.hashCode(this.enabled) + (this.id.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AdPlacement(id=" + this.id + ", enabled=" + this.enabled + ", interval=" + this.interval + ", durationSeconds=" + this.durationSeconds + ", sources=" + this.sources + ")";
    }
}
