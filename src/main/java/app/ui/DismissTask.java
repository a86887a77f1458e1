package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import app.series.BackupData;

/**
 * Posted once the backup picker has closed (UiTask 2). Kind 6 asks whether the backup's playback
 * settings come along with its library; the answer goes to LibrarySyncAction 1 through
 * CheckBoxClickListener, which reads the box when the button is pressed.
 */
public final class DismissTask implements Runnable {
    public final ClientSettings tools;
    public final BackupData data;
    public final View anchor;
    public final LibrarySyncAction onImport;
    public final int kind;

    public DismissTask(ClientSettings tools, BackupData data, View anchor, LibrarySyncAction onImport, int kind) {
        this.tools = tools;
        this.data = data;
        this.anchor = anchor;
        this.onImport = onImport;
        this.kind = kind;
    }

    @Override
    public void run() {
        CheckBox useSettings = new CheckBox(tools.activity);
        useSettings.setText("同时导入播放设置");
        useSettings.setChecked(true);
        AlertDialog dialog = new AlertDialog.Builder(tools.activity)
                .setTitle("导入备份")
                .setView(useSettings)
                .setPositiveButton(android.R.string.ok, new CheckBoxClickListener(onImport, data, useSettings))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        tools.showDialog(dialog, anchor, null);
    }
}
