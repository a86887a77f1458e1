/*
 * Immutable value for one banner entry: four strings (id, title, caption, url) and two ints
 * (image, color), with equals, hashCode and toString all built from those six fields in the same
 * order.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import app.strings.RegexUtils;

public final class BannerItem {
    public final String id;
    public final String title;
    public final int image;
    public final int color;
    public final String caption;
    public final String url;

    public BannerItem(String id, String title, String caption, int image, int color, String url) {
        // Only title is null-checked; the other reference fields are stored as given.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.image = image;
        this.color = color;
        this.caption = caption;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; otherwise all six fields must match in
        // declaration order, and a non-BannerItem or the first mismatch falls through to false.
        if (this != other) {
            if (other instanceof BannerItem) {
                BannerItem item = (BannerItem) other;
                if (Intrinsics.areEqual(this.id, item.id)) {
                    if (Intrinsics.areEqual(this.title, item.title)) {
                        if (this.image == item.image) {
                            if (this.color == item.color) {
                                if (Intrinsics.areEqual(this.caption, item.caption)) {
                                    if (Intrinsics.areEqual(this.url, item.url)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are chained in the order equals compares them: seeded with id's hash times
        // 31, then passed through title, image, color and caption with multiplier 31, with url's
        // hash added last.
        return this.url.hashCode() + RegexUtils.hashString(this.caption, RegexUtils.hashInt(this.color, RegexUtils.hashInt(this.image, RegexUtils.hashString(this.title, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label is "Entry(" rather than the class name, giving text such as Entry(id=a,
        // title=b, image=1, color=2, caption=c, url=d).
        StringBuilder sb = RegexUtils.startBuilder("Entry(id=", this.id, ", title=", this.title, ", image=");
        sb.append(this.image);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", caption=");
        return RegexUtils.finishBuilder(sb, this.caption, ", url=", this.url, ")");
    }
}
