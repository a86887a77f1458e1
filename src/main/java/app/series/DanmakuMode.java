package app.series;

import java.util.List;

/**
 * Where danmaku may fly: all of the video, its upper half or nowhere (StaggeredSlots gives
 * ordinal 0 the full track, 1 half, 2 none). Settings store the constant name; menus list the
 * modes in declaration order and preselect by ordinal.
 */
public enum DanmakuMode {
    FULL,
    HALF,
    OFF;

    // Kotlin's entries list, under the two names callers use.
    public static final app.sync.ReadOnlyList ENTRIES = new app.sync.ReadOnlyList(values());
    public static final List OPTIONS = ENTRIES;
}
