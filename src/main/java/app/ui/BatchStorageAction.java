package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import app.series.LibraryStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Storage callbacks for BookLibrary, where mode selects both the operation and the type of obj.
 * Every throwable, checked or not, leaves through rethrow.
 */
public final class BatchStorageAction implements X1.l_2 {
    public final int mode;
    public final BookLibrary owner;
    @Override
    public final Object b(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    Map map = (Map) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "batch");
                    Object result;
                    try {
                        LibraryStore store = (LibraryStore) owner.store.a();
                        // LinkedHashMap keeps the batch's own key order for the single persist
                        // call. Each value is a deferred supplier evaluated here.
                        Map values = new LinkedHashMap<>(L1.u_2.I(map.size()));
                        Iterator it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            values.put(entry.getKey(), ((X1.a_2) entry.getValue()).a());
                        }
                        result = store.updatePartitions(values);
                    } catch (Throwable th) {
                        // A failure in any supplier or in persist is captured as a result instead
                        // of propagating, so one bad entry fails the whole batch.
                        result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                    }
                    Throwable error = K1.c_2.a(result);
                    if (error != null) {
                        Log.e("LordavioTV", "\u672c\u673a\u7247\u5355\u6301\u4e45\u4fdd\u5b58\u5931\u8d25\uff0c\u4fdd\u7559\u5f85\u5199\u5165\u8bb0\u5f55", error);
                    }
                    // A failed result is logged and reported as false. The batch map is left
                    // untouched here.
                    return (Boolean) (result instanceof K1.b_2 ? Boolean.FALSE : result);
                }
                case 1:
                    Map map2 = (Map) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map2, "batch");
                    Object value = owner.homePrefs.a();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-homePrefs>(...)");
                    return Boolean.valueOf(BookLibrary.writeBatch((SharedPreferences) value, map2));
                case 2: {
                    Map map3 = (Map) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map3, "values");
                    Iterable iterable = L1.z_2.w(LibraryStore.allPartitions, "library_checkpoint_revision");
                    int capacity;
                    // Sized from the key count with a floor of 16. Every DeferredValue shares the
                    // same values map.
                    Map entries = new LinkedHashMap<>((capacity = L1.u_2.I(L1.l_2.F(iterable))) < 16 ? 16 : capacity);
                    for (Object key : iterable) {
                        String partition = (String) key;
                        entries.put(key, new DeferredValue(7, map3, partition));
                    }
                    Object value2 = owner.prefs.a();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value2, "<get-prefs>(...)");
                    return Boolean.valueOf(BookLibrary.writeBatch((SharedPreferences) value2, entries));
                }
                default:
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "encoded");
                    BookLibrary libraryDao = owner;
                    File parentFile = libraryDao.libraryFile().getBaseFile().getParentFile();
                    // The parent directory must already exist or be creatable, otherwise the check
                    // fails before any write starts.
                    if (!(parentFile == null || parentFile.isDirectory() || parentFile.mkdirs())) {
                        throw new IllegalStateException("Check failed.");
                    }
                    FileOutputStream startWrite = libraryDao.libraryFile().startWrite();
                    try {
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        startWrite.write(bytes);
                        libraryDao.libraryFile().finishWrite(startWrite);
                        return kotlin.Unit.INSTANCE;
                    } catch (Throwable th) {
                        // On any failure the same stream goes to failWrite and the error is
                        // rethrown, so finishWrite runs only after all bytes are written.
                        libraryDao.libraryFile().failWrite(startWrite);
                        throw th;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public BatchStorageAction(BookLibrary libraryDao, int mode) {
        this.mode = mode;
        this.owner = libraryDao;
    }
}
