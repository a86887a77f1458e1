package app.ui;

/**
 * A tab of the main screen (MainActivity.currentTab), with the top-bar section it belongs to.
 * The first commit also calls it PlaybackMode. Within a section the first tab in this order
 * opens it, except that the library opens on its history (ErrorReporter.tabFor).
 */
public enum TabKind {
    HOME(SettingsKind.HOME),
    RECOMMEND(SettingsKind.RECOMMEND),
    SEARCH(SettingsKind.SEARCH),
    FAVORITES(SettingsKind.LIBRARY),
    LIKES(SettingsKind.LIBRARY),
    LATER(SettingsKind.LIBRARY),
    HISTORY(SettingsKind.LIBRARY),
    ACCOUNT(SettingsKind.SETTINGS);

    /** The Kotlin companion, merged into ErrorReporter (tabFor lives there). */
    public static final ErrorReporter companion = new ErrorReporter();

    // Kotlin's entries list, as ErrorReporter walks it.
    public static final enums.EnumEntryList entries = new enums.EnumEntryList(values());

    public final SettingsKind settingsKind;

    TabKind(SettingsKind settingsKind) {
        this.settingsKind = settingsKind;
    }
}
