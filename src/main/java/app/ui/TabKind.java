package app.ui;

/**
 * The catalog tabs of MainActivity (callers also name it PlaybackMode). ordinal() matters:
 * CategoryLoadTask loads ordinal 1 from the home feed, 3 from the comic ranking and the rest
 * through search. settingsKind is the settings entry a tab stands for, if any.
 */
public enum TabKind {
    RECOMMEND(null),
    HOME(null),
    SEARCH(null),
    RANK(null),
    HISTORY(SettingsKind.LIBRARY),
    FAVORITES(SettingsKind.LIBRARY),
    LATER(SettingsKind.LIBRARY),
    LIKES(SettingsKind.LIBRARY),
    ACCOUNT(SettingsKind.SETTINGS);

    public static final enums.EnumEntryList entries = new enums.EnumEntryList(values());
    // The Kotlin companion, which maps a settings entry to its tab.
    public static final ErrorReporter companion = ErrorReporter.primary;

    public final SettingsKind settingsKind;

    TabKind(SettingsKind settingsKind) {
        this.settingsKind = settingsKind;
    }
}
