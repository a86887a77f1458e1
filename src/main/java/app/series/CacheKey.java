package app.series;

import java.util.List;

/**
 * The library's content type: comic dramas or live-action short dramas. The key is what settings,
 * recent searches and the home cache store, so it must not change; ordinals drive
 * RecommendationVideo.matchesType.
 */
public enum CacheKey {
    COMIC("comic", "13", "\u6f2b\u5267"),
    SHORT("drama", "12", "\u77ed\u5267");

    /** The Kotlin companion; callers touch it only to make sure the class is initialised. */
    public static final Companion Companion = new Companion();

    // Kotlin's entries list, under the names and renamed list types that different callers use.
    public static final lists.ValueList all = new lists.ValueList(values());
    public static final L1.d_2 entries = new R1.a_2(values());
    public static final List ALL = entries;

    public final String key;
    // The same stored key under the names other callers read.
    public final String id;
    public final String name;
    // The search tab of this content type (ApiClient2.searchPage).
    public final String path;
    // Simplified Chinese label; LocalizedStrings turns it into the current locale.
    public final String label;

    CacheKey(String key, String path, String label) {
        this.key = key;
        this.id = key;
        this.name = key;
        this.path = path;
        this.label = label;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
