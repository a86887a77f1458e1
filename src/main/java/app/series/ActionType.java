package app.series;

/**
 * What an account mark records. The constant names are the stored keys of pending mutations and
 * mark lists, so renaming one changes the stored JSON.
 */
public enum ActionType {
    FAVORITE,
    LIKE
}
