/*
 * An immutable value naming a stream by id, quality, optional content type and platform; equality,
 * hash and a colon-joined key are all built from those four fields.
 */
package app.ui;

public final class StreamTarget {
    public final String id;

    public final int quality;
    public final Integer contentType;
    public final int platform;

    public StreamTarget(String id, int quality, Integer contentType, int platform) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.quality = quality;
        this.contentType = contentType;
        this.platform = platform;
    }

    public final String key() {
        // A null contentType prints as "null": id "a", quality 720, no type and platform 2 give
        // "a:720:null:2".
        return this.id + ":" + this.quality + ":" + this.contentType + ":" + this.platform;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamTarget)) {
            return false;
        }
        StreamTarget other = (StreamTarget) obj;
        // contentType is compared by value, and two nulls count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id) || this.quality != other.quality || !kotlin.jvm.internal.Intrinsics.areEqual(this.contentType, other.contentType) || this.platform != other.platform) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((id hash × 31 + quality) × 31 + type hash) × 31 + platform, with 0 for a
        // null type, so equal fields give equal hashes.
        int result = (this.id.hashCode() * 31 + Integer.hashCode(this.quality)) * 31;
        Integer num = this.contentType;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        return Integer.hashCode(this.platform) + result;
    }

    @Override
    public final String toString() {
        return "Target(id=" + this.id + ", quality=" + this.quality + ", contentType=" + this.contentType + ", platform=" + this.platform + ")";
    }
}
