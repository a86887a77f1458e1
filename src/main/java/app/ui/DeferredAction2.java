/*
 * Deferred hide for PlaybackControls. Kind 0 hides them only while interactive, playing and not
 * blocked; any other kind hides them only when they are not interactive.
 */
package app.ui;

public final class DeferredAction2 implements Runnable {
  public final int kind;
  public final PlaybackControls owner;

  public DeferredAction2(PlaybackControls o, int kind) {
    this.owner = o;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        if (owner.interactive
            && ((PlaybackPosition) owner.positionSupplier.call()).playing
            && !(Boolean) owner.blockedSupplier.call()) {
          owner.hideControls();
        }
        return;
      }
      default: {
        if (!owner.interactive) {
          owner.hideControls();
        }
        return;
      }
    }
  }
}
