/*
 * Immutable record of one available app update: version code and name, minimum SDK, signer and
 * file SHA-256 strings, file name and size, release notes, download URL and channel. Only the
 * constructor sets fields. equals compares all ten fields, using null-tolerant checks on the
 * strings, and toString lists them in constructor order.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdate {
    public final String fileName;
    public final String sha256;
    public final String channel;
    public final String versionName;
    public final long size;
    public final String downloadUrl;
    public final String notes;
    public final int minSdk;
    public final String signerSha256;
    public final long versionCode;

    /**
     * No argument is checked here, but hashCode calls hashCode on every String field, so all seven
     * strings must be non-null for the object to be hashed.
     */
    public AppUpdate(long versionCode, String versionName, int minSdk, String signerSha256, String fileName, long size, String sha256, String notes, String downloadUrl, String channel) {
        super();
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.minSdk = minSdk;
        this.signerSha256 = signerSha256;
        this.fileName = fileName;
        this.size = size;
        this.sha256 = sha256;
        this.notes = notes;
        this.downloadUrl = downloadUrl;
        this.channel = channel;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdate)) {
            return false;
        }
        AppUpdate other = (AppUpdate) obj;
        // Fields are compared in constructor order, and the first mismatch returns false without
        // checking the rest.
        if (versionCode != other.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(versionName, other.versionName)) {
            return false;
        }
        if (minSdk != other.minSdk) {
            return false;
        }
        if (!Intrinsics.areEqual(signerSha256, other.signerSha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, other.fileName)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(sha256, other.sha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(notes, other.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(downloadUrl, other.downloadUrl)) {
            return false;
        }
        return Intrinsics.areEqual(channel, other.channel);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h*31 plus its own hash, starting from versionCode;
        // Long.hashCode XORs the high and low 32 bits, so versionCode 5 hashes to 5 and size 0 to
        // 0.
        int h = Long.hashCode(versionCode);
        h = (h * 31) + versionName.hashCode();
        h = (h * 31) + Integer.hashCode(minSdk);
        h = (h * 31) + signerSha256.hashCode();
        h = (h * 31) + fileName.hashCode();
        h = (h * 31) + Long.hashCode(size);
        h = (h * 31) + sha256.hashCode();
        h = (h * 31) + notes.hashCode();
        h = (h * 31) + downloadUrl.hashCode();
        return (h * 31) + channel.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("AppUpdate(versionCode=");
        sb.append(versionCode);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(", minSdk=");
        sb.append(minSdk);
        sb.append(", signerSha256=");
        sb.append(signerSha256);
        sb.append(", fileName=");
        sb.append(fileName);
        sb.append(", size=");
        sb.append(size);
        sb.append(", sha256=");
        sb.append(sha256);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", downloadUrl=");
        sb.append(downloadUrl);
        sb.append(", channel=");
        sb.append(channel);
        sb.append(")");
        return sb.toString();
    }
}
