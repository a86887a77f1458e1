package app.ui;

import app.series.BackupData;

/**
 * Returns one field of the backup settings chosen by mode; mode 4 yields the frame mode's name,
 * and any mode above 4 yields the recommendation preference's key.
 */
public final class SettingLambda implements X1.a_2 {
    public final int mode;
    public final BackupData state;

    public SettingLambda(BackupData backupData, int mode) {
        this.mode = mode;
        this.state = backupData;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                return this.state.settings.quality;
            case 1:
                return this.state.settings.speed;
            case 2:
                return this.state.settings.autoNext;
            case 3:
                return this.state.settings.type.key;
            case 4:
                return this.state.settings.frame.name();
            default:
                return this.state.settings.recommendation.key;
        }
    }
}
