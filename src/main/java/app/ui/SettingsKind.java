package app.ui;

/**
 * A section of the main screen's top bar. Each tab belongs to one (TabKind.settingsKind); the
 * library section holds the history, favourites, likes and watch-later tabs, and the settings
 * section the account tab.
 */
public enum SettingsKind {
    HOME,
    RECOMMEND,
    SEARCH,
    LIBRARY,
    SETTINGS
}
