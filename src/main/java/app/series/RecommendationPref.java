package app.series;

import java.util.List;

/**
 * Which recommendations the home feed shows. Ordinals matter: VideoCollector.preferenceCode and
 * RecommendationVideo.matchesPreference branch on them, and ALL must stay first. key is the stored
 * setting; an unknown key reads back as ALL.
 */
public enum RecommendationPref {
    ALL("all", "\u5168\u90e8"),
    COMIC("comic", "\u6f2b\u5267"),
    SHORT("drama", "\u77ed\u5267");

    /** The Kotlin companion; callers touch it only to make sure the class is initialised. */
    public static final Companion Companion = new Companion();

    // Kotlin's entries list; the settings menu maps a picked index back through it.
    public static final List VALUES = new R1.a_2(values());

    public final String key;
    // Simplified Chinese label; LocalizedStrings turns it into the current locale.
    public final String title;

    RecommendationPref(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
