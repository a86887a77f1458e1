package app.ui;

/**
 * The lists a navigation entry can open: the home feed, the ranking, search, and the library's
 * favourites, likes, watch-later and history lists.
 */
public enum NavSection {
    HOME,
    RANK,
    SEARCH,
    FAVORITES,
    LIKES,
    LATER,
    HISTORY
}
