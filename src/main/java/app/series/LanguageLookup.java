package app.series;

/**
 * AppLanguage's Kotlin companion object. Callers only touch it to make sure AppLanguage is
 * initialised before they search its entries.
 */
public final class LanguageLookup {
    LanguageLookup() {
    }
}
