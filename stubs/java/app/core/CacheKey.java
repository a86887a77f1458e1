/* Stand-in for kotlin.Triple under the renamed name app.core.CacheKey: a K1.e_2 with readable part names. */
package app.core;

public final class CacheKey extends K1.e_2 {
    public CacheKey(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
