/*
 * Connects a SeekBar to PlaybackControls. User drags are mapped to seek positions, and the
 * controls' auto-hide is suspended while the thumb is held, then rescheduled on release.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
  public final PlaybackControls owner;

  /** Seeks [owner]'s playback when the user moves the bar and pauses the controls' auto-hide while
   * the bar is being dragged.
   */
  public SeekBarListener(PlaybackControls owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(
      android.widget.SeekBar bar, int progress, boolean fromUser) {
    Intrinsics.checkNotNullParameter(
        bar,
        "bar");

    PlaybackControls controlsRef = owner;

    // Changes made by code, not the user, neither seek nor reschedule the auto-hide.
    if (fromUser) {
      long durationMs = ((PlaybackPosition) controlsRef.getPosition().call()).duration;
      if (durationMs > 0L) {
        // Progress is treated as per-mille of the duration. Example: progress 250 on a 600000 ms
        // item seeks to 150000 ms. A duration of 0 or less skips the seek.
        controlsRef.getSeekTo().accept((durationMs * progress) / 1000L);
      }
      controlsRef.scheduleAutoHide();
    }
  }

  @Override
  public void onStartTrackingTouch(android.widget.SeekBar bar) {
    Intrinsics.checkNotNullParameter(
        bar,
        "bar");
    PlaybackControls controlsRef = owner;
    // Removing the pending hide keeps the controls on screen for the whole drag.
    controlsRef.removeCallbacks(controlsRef.hideRunnable);
  }

  @Override
  public void onStopTrackingTouch(android.widget.SeekBar bar) {
    Intrinsics.checkNotNullParameter(
        bar,
        "bar");
    // The auto-hide timer restarts from release, not from when the drag began.
    owner.scheduleAutoHide();
  }
}
