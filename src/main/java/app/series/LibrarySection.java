/*
 * The library sections that an AccountSyncException can name as its category.
 */
package app.series;

public enum LibrarySection {
    PROFILE,
    FAVORITES,
    HISTORY,
    LIKES
}
