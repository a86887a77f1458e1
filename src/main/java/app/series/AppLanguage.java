package app.series;

/**
 * The app's display language. code is the BCP 47 tag stored in the "language" preference and given
 * to the locale and the speech recognizer; displayName is shown in the language menu in the
 * language itself. An unknown or missing stored code means SIMPLIFIED.
 */
public enum AppLanguage {
    SIMPLIFIED("zh-CN", "\u7b80\u4f53\u4e2d\u6587"),
    TRADITIONAL("zh-TW", "\u7e41\u9ad4\u4e2d\u6587"),
    ENGLISH("en", "English");

    /** The Kotlin companion; callers touch it only to make sure the class is initialised. */
    public static final LanguageLookup Companion = new LanguageLookup();
    // The same companion under the name another caller reads.
    public static final LanguageLookup utils = Companion;

    // Kotlin's entries list (the menu's order), under the two names callers use.
    public static final R1.a_2 entries = new R1.a_2(values());
    public static final R1.a_2 all = entries;

    public final String code;
    // The same tag under the name the locale code reads.
    public final String tag;
    public final String displayName;

    AppLanguage(String code, String displayName) {
        this.code = code;
        this.tag = code;
        this.displayName = displayName;
    }
}
