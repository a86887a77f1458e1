/*
 * Caches bitmaps under sized URL keys with a capacity measured in bytes, because each entry is
 * charged its bitmap's allocation byte count rather than a count of one.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache<SizedUrlKey, Bitmap> {
    @Override
    public int sizeOf(SizedUrlKey sizedUrlKey, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(sizedUrlKey, "key");
        Intrinsics.checkNotNullParameter(bitmap, "value");
        return bitmap.getAllocationByteCount();
    }

    public BitmapLruCache(int i) {
        super(i);
    }
}
