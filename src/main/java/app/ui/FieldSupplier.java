package app.ui;

import app.series.BackupData;
import app.series.BackupSettings;

/**
 * One setting of a backup in its stored form, read when the settings batch is written. index
 * follows the partition order quality, playbackSpeed, autoNext, contentType, frameMode,
 * recommendationPreference; a missing frame mode or preference removes its key.
 */
public final class FieldSupplier implements X1.a_2 {
    public final BackupData data;
    public final int index;

    public FieldSupplier(BackupData data, int index) {
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object a() {
        BackupSettings settings = this.data.settings;
        switch (this.index) {
            case 0:
                return Integer.valueOf(settings.quality);
            case 1:
                return Float.valueOf(settings.speed);
            case 2:
                return Boolean.valueOf(settings.autoNext);
            case 3:
                return settings.type.key;
            case 4:
                return settings.frame != null ? settings.frame.name() : null;
            default:
                return settings.recommendation != null ? settings.recommendation.key : null;
        }
    }
}
