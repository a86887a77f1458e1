/*
 * Holds the playback preferences saved in a backup: quality level, speed, the auto-next flag,
 * content type, frame mode and recommendation preference. copy rebuilds it, using a bit mask to
 * choose which fields keep their stored values. equals and hashCode cover all six fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class BackupSettings {
    public final int quality;
    public final float speed;
    public final boolean autoNext;
    public final CacheKey type;
    public final FrameMode frame;
    public final RecommendationPref recommendation;

    /**
     * None of the references is checked here; only copy rejects a null type.
     */
    public BackupSettings(int quality, float speed, boolean autoNext, CacheKey type, FrameMode frame, RecommendationPref recommendation) {
        this.quality = quality;
        this.speed = speed;
        this.autoNext = autoNext;
        this.type = type;
        this.frame = frame;
        this.recommendation = recommendation;
    }

    /**
     * Each set mask bit keeps the source's field: 1 quality, 2 speed, 4 autoNext, 8 type, 16
     * frame, 32 recommendation. With mask 62 only the passed quality is used and the other
     * arguments are ignored; with mask 0 all six arguments are taken as passed.
     */
    public static BackupSettings copy(BackupSettings backupSettings, int quality, float speed, boolean autoNext, CacheKey type, FrameMode frame, RecommendationPref recommendation, int mask) {
        if ((mask & 1) != 0) {
            quality = backupSettings.quality;
        }
        if ((mask & 2) != 0) {
            speed = backupSettings.speed;
        }
        float f2 = speed;
        if ((mask & 4) != 0) {
            autoNext = backupSettings.autoNext;
        }
        boolean z3 = autoNext;
        if ((mask & 8) != 0) {
            type = backupSettings.type;
        }
        CacheKey cacheKey2 = type;
        if ((mask & 16) != 0) {
            frame = backupSettings.frame;
        }
        FrameMode frameMode2 = frame;
        if ((mask & 32) != 0) {
            recommendation = backupSettings.recommendation;
        }
        backupSettings.getClass();
        Intrinsics.checkNotNullParameter(cacheKey2, "type");
        return new BackupSettings(quality, f2, z3, cacheKey2, frameMode2, recommendation);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSettings)) {
            return false;
        }
        BackupSettings backupSettings = (BackupSettings) obj;
        if (this.quality != backupSettings.quality) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.speed, backupSettings.speed) != 0) {
            return false;
        }
        if (this.autoNext != backupSettings.autoNext) {
            return false;
        }
        // type, frame and recommendation are compared by reference with !=.
        if (this.type != backupSettings.type) {
            return false;
        }
        if (this.frame != backupSettings.frame) {
            return false;
        }
        if (this.recommendation != backupSettings.recommendation) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.recommendation.hashCode() + ((this.frame.hashCode() + ((this.type.hashCode() + ((Boolean.hashCode(this.autoNext) + ((Float.hashCode(this.speed) + (Integer.hashCode(this.quality) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "BackupSettings(quality=" + this.quality + ", speed=" + this.speed + ", autoNext=" + this.autoNext + ", type=" + this.type + ", frame=" + this.frame + ", recommendation=" + this.recommendation + ')';
    }
}
