package app.series;

/**
 * An ad placement. id is the placement id of the ad config (the config request lists them in this
 * order); a version 2 config must carry exactly one placement per entry.
 */
public enum AdFormat {
    INTERSTITIAL("interstitial"),
    LEFT("left"),
    RIGHT("right"),
    PAUSE("pause"),
    SPLASH("splash");

    /** The Kotlin companion; callers touch it only to make sure the class is initialised. */
    public static final Companion Companion = new Companion();

    // Kotlin's entries list, in the renamed list type the config parser reads.
    public static final app.sync.EntryList entries = new app.sync.EntryList(values());

    public final String id;

    AdFormat(String id) {
        this.id = id;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
