package app.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.series.BackupData;

public final class CheckBoxClickListener implements DialogInterface.OnClickListener {
  public final LibrarySyncAction controller;
  public final BackupData item;
  public final CheckBox checkBox;

  /** Passes the item and the check box state to [controller] when the dialog button is clicked. */
  public CheckBoxClickListener(LibrarySyncAction controller, BackupData item, CheckBox checkBox) {
    this.controller = controller;
    this.item = item;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The box is read at click time, so a toggle made while the dialog was open counts. The button
    // in `which` is ignored.
    Boolean mutate = checkBox.isChecked();
    controller.invoke(this.item, mutate);
  }
}
