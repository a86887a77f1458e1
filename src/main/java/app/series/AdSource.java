/*
 * Immutable value holder for an ad source: id, platform, name, weight, mode, a config map and a
 * creatives list. equals, hashCode and toString all cover the same seven fields, so two sources
 * compare equal only when every field matches. Because the constructor does no null checks, a null
 * id, platform, name, mode, config or creatives makes equals or hashCode throw
 * NullPointerException.
 */
package app.series;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.util.RegexUtils;

public final class AdSource {
    public final LinkedHashMap config;
    public final String id;
    public final String mode;
    public final String name;
    public final String platform;
    public final ArrayList creatives;
    public final int weight;

    public AdSource(String id, String platform, String name,int weight,String mode,LinkedHashMap config, ArrayList creatives) {
        this.id = id;
        this.platform = platform;
        this.name = name;
        this.weight = weight;
        this.mode = mode;
        this.config = config;
        this.creatives = creatives;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdSource) {
                AdSource src = (AdSource) obj;
                // Strings, the map and the list are compared with equals and weight with ==, so
                // config is compared entry by entry and creatives element by element in order.
                if (this.id.equals(src.id) && this.platform.equals(src.platform) && this.name.equals(src.name) && this.weight == src.weight && this.mode.equals(src.mode) && this.config.equals(src.config) && this.creatives.equals(src.creatives)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order id, platform, name, weight, mode, config, creatives, using
        // multiplier 31 through the RegexUtils helpers. The fields that equals compares are the
        // same ones hashed here.
        return this.creatives.hashCode() + ((this.config.hashCode() + RegexUtils.hashString(this.mode, RegexUtils.hashInt(this.weight, RegexUtils.hashString(this.name, RegexUtils.hashString(this.platform, this.id.hashCode() * 31, 31), 31), 31), 31)) * 31);
    }

    public final String toString() {
        // The output starts with "AdSource(id=" and ends with ")", with each field written via its
        // own toString.
        StringBuilder sb = RegexUtils.builderOf("AdSource(id=", this.id, ", platform=", this.platform, ", name=");
        sb.append(this.name);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", creatives=");
        sb.append(this.creatives);
        sb.append(")");
        return sb.toString();
    }
}
