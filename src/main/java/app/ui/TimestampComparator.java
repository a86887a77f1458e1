/*
 * Orders four kinds of objects by one numeric field chosen by variant. Files are ordered by
 * modification time, image requests by creation time, load tasks by priority and danmaku entries
 * by time. Each case passes the two values to a.a_2.j. Only the file case swaps its arguments,
 * which reverses its order relative to the others.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

import app.series.DanmakuEntry;

public final class TimestampComparator implements Comparator {
    public final int variant;

    public TimestampComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Newest files first.
                return a.a_2.j(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 1:
                return a.a_2.j(((ImageRequest) obj).createdAt, ((ImageRequest) obj2).createdAt);
            case 2:
                return a.a_2.j(((LoadTask) obj).priority, ((LoadTask) obj2).priority);
            default:
                // Variant 3 and any other value compare danmaku entries.
                return a.a_2.j(((DanmakuEntry) obj).timeMs, ((DanmakuEntry) obj2).timeMs);
        }
    }
}
