package app.ui;

import util.CommonUtils;

import java.util.Comparator;

/** Orders by the primary comparator and breaks ties by each entry's secondary key. */
public final class ChainedComparator implements Comparator {
    public final TimestampComparator primary;

    public ChainedComparator(TimestampComparator timestampComparator) {
        this.primary = timestampComparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // Only reached on a primary tie. Both entries must be LoadTask; the older task (lower
        // sequence) comes first.
        return CommonUtils.compareNullable(((LoadTask) obj).sequence, ((LoadTask) obj2).sequence);
    }
}
