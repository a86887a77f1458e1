/*
 * Returns true for a map entry whose SearchCacheEntry is older than 300000 units of now, or, in
 * mode 1, whose K1.e_2 key matches group and cacheKey.
 */
package app.series;

import java.util.Map;

public final class CacheEvictionFilter implements X1.l_2 {
    public final long now;
    public final int mode;
    public final CacheKey group;
    public final String cacheKey;

    public CacheEvictionFilter(long l, int i, CacheKey cacheGroup, String str) {
        this.now = l;
        this.mode = i;
        this.group = cacheGroup;
        this.cacheKey = str;
    }

    @Override
    public final Object b(Object obj) {
        Map.Entry it = (Map.Entry) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        long timestamp = ((SearchCacheEntry) it.getValue()).timestamp;
        long age = this.now - timestamp;
        // && binds tighter than ||, so age alone decides: now 1000000 and timestamp 600000 give
        // 400000, true in any mode; g is matched to group by identity.
        return age > 300000L || this.mode == 1 && ((K1.e_2) it.getKey()).g == this.group
                && kotlin.jvm.internal.Intrinsics.areEqual(((K1.e_2) it.getKey()).h, this.cacheKey);
    }
}
