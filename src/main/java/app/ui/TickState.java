package app.ui;

/**
 * Ticks of the player's seek bar. SwitchTransform 2 (the seek bar's default seek action) only
 * reads counter, which makes this class initialise before the first seek.
 */
public final class TickState {
    public static int counter;
}
