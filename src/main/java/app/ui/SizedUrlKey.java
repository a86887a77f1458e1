/*
 * Value key that pairs a URL with a width and a height. Two keys are equal only when all three
 * match, and hashCode is built from the same three fields.
 */
package app.ui;

public final class SizedUrlKey {
    public final String url;
    public final int width;
    public final int height;

    public SizedUrlKey(String url, int width, int height) {
        // A null url is rejected here, so hashCode can call url.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "Key(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height) + M0.a_2.a(this.width, this.url.hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizedUrlKey)) {
            return false;
        }
        SizedUrlKey sizedUrlKey = (SizedUrlKey) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, sizedUrlKey.url)) {
            return false;
        }
        if (this.width != sizedUrlKey.width) {
            return false;
        }
        return this.height == sizedUrlKey.height;
    }
}
