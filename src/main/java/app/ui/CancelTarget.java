package app.ui;

/** Work a screen can drop: cancel() when the screen goes, reset() when its dialog is cancelled. */
public interface CancelTarget {
    void cancel();

    boolean reset();
}
