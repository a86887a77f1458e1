package app.series;

/** Which search MainActivity runs: the discover panel's, or the plain search tab. */
public enum SearchMode {
    DISCOVERY_SEARCH, LEGACY_SEARCH
}
