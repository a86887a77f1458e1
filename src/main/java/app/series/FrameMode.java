package app.series;

import java.util.List;

/**
 * How the video fills the screen. Settings store the constant name, so renaming one resets the
 * stored choice to FIT.
 */
public enum FrameMode {
    FIT("\u9002\u5e94\u5c4f\u5e55"),
    FILL("\u62c9\u4f38\u94fa\u6ee1"),
    ZOOM("\u88c1\u526a\u94fa\u6ee1");

    /** The Kotlin companion; callers touch it only to make sure the class is initialised. */
    public static final Companion Companion = new Companion();

    // Kotlin's entries list, under the two names callers use; the menu lists modes in this order.
    public static final lists.ValueList all = new lists.ValueList(values());
    public static final List modes = all;

    // Simplified Chinese label; LocalizedStrings turns it into the current locale.
    public final String label;

    FrameMode(String label) {
        this.label = label;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
