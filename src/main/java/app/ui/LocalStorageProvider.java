/*
 * Supplies, by kind, the storage objects a BookLibrary works with. These are two private
 * SharedPreferences files, an AtomicFile checkpoint, a LibraryStore, a snapshot of all preference
 * entries, and the checkpoint's text. Kind 3 builds the store from kinds 4 and 5 plus two
 * BatchStorageAction objects, so the store's reads come back through this same switch. Every name
 * includes owner.storageSuffix, so different suffixes give different files.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.AtomicFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;

import app.series.LibraryStore;
import app.text.StringConcat;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class LocalStorageProvider implements Function0 {
    public final int kind;
    public final BookLibrary owner;

    public LocalStorageProvider(BookLibrary p0, int i) {
        this.kind = i;
        this.owner = p0;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    BookLibrary owner = this.owner;
                    // Mode 0 is Context.MODE_PRIVATE.
                    return owner.context.getSharedPreferences("ljl_hongguotv_library_v1" + owner.storageSuffix, 0);
                }
                case 1: {
                    BookLibrary owner = this.owner;
                    return owner.context.getSharedPreferences("ljl_hongguotv_home_v1" + owner.storageSuffix, 0);
                }
                case 2: {
                    BookLibrary owner = this.owner;
                    // The suffix goes into the directory name before the slash, so each suffix
                    // gets its own folder under getFilesDir.
                    return new AtomicFile(new File(owner.context.getFilesDir(),
                            StringConcat.concat3("ljl_hongguotv_library", owner.storageSuffix, "/checkpoint-v1.json")));
                }
                case 3: {
                    BookLibrary owner = this.owner;
                    return new LibraryStore(new LocalStorageProvider(owner, 4), new BatchStorageAction(owner, 2),
                            new LocalStorageProvider(owner, 5), new BatchStorageAction(owner, 3));
                }
                case 4: {
                    // getAll gives the entries present at call time. The check turns a null map
                    // into an exception that names the call.
                    Map all = ((SharedPreferences) this.owner.prefs.getValue()).getAll();
                    Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                    return all;
                }
                default: {
                    BookLibrary owner = this.owner;
                    String text;
                    // AtomicFile falls back to the .bak copy when the base file is missing
                    if (!owner.libraryFile().getBaseFile().exists()
                            && !new File(StringConcat.concat(owner.libraryFile().getBaseFile().getPath(), ".bak")).exists()) {
                        // When neither the base file nor its .bak copy exists, a missing
                        // checkpoint comes back as null rather than as an empty string.
                        text = null;
                    } else {
                        FileInputStream stream = owner.libraryFile().openRead();
                        Intrinsics.checkNotNullExpressionValue(stream, "openRead(...)");
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                        try {
                            text = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(bufferedReader, e);
                            }
                        }
                        bufferedReader.close();
                    }
                    return text;
                }
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves invoke unchanged through rethrow$. That method
            // casts it to an unchecked type variable, so invoke does not have to declare it.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
