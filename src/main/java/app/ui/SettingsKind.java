package app.ui;

/** The settings entries a tab can stand for: the account settings and the local library. */
public enum SettingsKind {
    SETTINGS, LIBRARY
}
