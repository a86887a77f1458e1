/*
 * Immutable description of one ad creative: id, title, type, an integer weight, a duration in
 * seconds and a URL, with value equality over all six fields in declaration order.
 */
package app.series;

import app.common.RegexUtils;

public final class AdCreative {
    public final String id;
    public final String title;
    public final String type;
    public final int weight;
    public final int durationSeconds;
    public final String url;

    public AdCreative(String id, String title, String type, int weight, int durationSeconds, String url) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.weight = weight;
        this.durationSeconds = durationSeconds;
        this.url = url;
    }

    /**
     * Compares the three leading strings null-tolerantly through Intrinsics.areEqual, then the two
     * ints, then url; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdCreative)) {
            return false;
        }
        AdCreative adCreative = (AdCreative) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, adCreative.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, adCreative.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, adCreative.type)) {
            return false;
        }
        if (this.weight != adCreative.weight) {
            return false;
        }
        if (this.durationSeconds != adCreative.durationSeconds) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, adCreative.url)) {
            return false;
        }
        return true;
    }

    /**
     * Folds id, title, type, weight, durationSeconds and url in that order with factor 31. id and
     * url are dereferenced directly, so both must be non-null here.
     */
    @Override
    public final int hashCode() {
        return this.url.hashCode() + RegexUtils.hashInt(this.durationSeconds, RegexUtils.hashInt(this.weight, RegexUtils.hashString(this.type, RegexUtils.hashString(this.title, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * RegexUtils.buildPrefix receives the label and the first five text pieces, which cover id and
     * title; type, weight, durationSeconds and url are appended after it.
     */
    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("AdCreative(id=", this.id, ", title=", this.title, ", type=");
        k.append(this.type);
        k.append(", weight=");
        k.append(this.weight);
        k.append(", durationSeconds=");
        k.append(this.durationSeconds);
        k.append(", url=");
        k.append(this.url);
        k.append(")");
        return k.toString();
    }
}
