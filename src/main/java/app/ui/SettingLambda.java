package app.ui;

import app.series.BackupData;

/**
 * Returns one field of the backup settings chosen by mode; mode 4 yields the enum constant's name,
 * and any mode above 4 yields f.g.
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
                return this.state.settings.a;
            case 1:
                return this.state.settings.b;
            case 2:
                return this.state.settings.c;
            case 3:
                return this.state.settings.d.g;
            case 4:
                return this.state.settings.e.name();
            default:
                return this.state.settings.f.g;
        }
    }
}
