package app.series;

import java.util.List;

/**
 * Where danmaku may fly: nowhere, the upper half of the video or all of it. Settings store the
 * constant name; menus list the modes in declaration order and preselect by ordinal.
 */
public enum DanmakuMode {
    OFF,
    HALF,
    FULL;

    // Kotlin's entries list, under the two names callers use.
    public static final app.sync.ReadOnlyList ENTRIES = new app.sync.ReadOnlyList(values());
    public static final List OPTIONS = ENTRIES;
}
