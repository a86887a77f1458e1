package app.series;

/**
 * Which search screen a search runs in: the discover panel's search or the older full-screen one.
 */
public enum SearchMode {
    DISCOVERY_SEARCH,
    LEGACY_SEARCH
}
