/*
 * Keeps small JSON report files and a byte cache in one directory. The two save overloads
 * serialise a report to UTF-8, write it to a uniquely named temp file, sync it and move it to a
 * name built from the report's UUID, then delete whatever L1.j_2.N returns for the listing.
 * listEntries and loadEntries find those files by name pattern and parse them back. put and
 * fileFor form a separate cache keyed by the SHA-256 hex of a URL, with count and size pruning
 * after each write, and mode picks the comparator, count and parser used for listing and loading.
 */
package app.ui;

import app.dispatch.ApiHelpers;
import app.support.CommonUtils;
import app.series.CrashReport;
import app.series.PlaybackErrorReport;
import app.series.SortComparator;
import app.util2.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class JsonFileCache {
    /**
     * 1 means SortComparator(6), a count of 8 and CrashReport parsing; any other value means
     * SortComparator(16), 16 and PlaybackErrorReport parsing. Both save overloads prune through
     * listEntries, so their order follows this field too.
     */
    public final int mode;
    public final File directory;

    public JsonFileCache(File file, int i10) {
        this.mode = i10;
        this.directory = file;
    }

    /**
     * Deletes the file for one id the same way in every mode; a null id throws from the Kotlin
     * check and a non-UUID id throws from UUID.fromString before anything is deleted, while a
     * missing file causes no error.
     */
    public void removeEntry(String str) {
        switch (mode) {
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
                new File(this.directory, UUID.fromString(str) + ".json").delete();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
                new File(this.directory, UUID.fromString(str) + ".json").delete();
                return;
            }
        }
    }

    /**
     * Rejects oversized JSON, keeps any file already stored for the same id, and otherwise writes
     * through a temp file; checked exceptions such as IOException escape through sneakyThrow even
     * though none is declared.
     */
    public void save(CrashReport value) {
        try {
            String id = value.reportId;
            String json = value.toJson().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The cap is on UTF-8 bytes, not characters: 13000 characters that take two bytes each
            // give 26000 bytes and are rejected with IllegalArgumentException.
            if (bytes.length > 24576) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            this.directory.mkdirs();
            // UUID.fromString rejects ids that are not UUIDs, and toString yields the lowercase
            // 36-character form that the listEntries pattern matches.
            File file = new File(this.directory, UUID.fromString(id) + ".json");
            // A report already stored under this id wins; the new one is dropped, with no write
            // and no pruning.
            if (file.exists()) {
                return;
            }
            // The random suffix keeps two calls for the same id from sharing a temp file, and the
            // .tmp ending keeps it out of listEntries.
            File file2 = new File(this.directory, id + "-" + UUID.randomUUID() + ".tmp");
            // Written to a temporary file first, then moved into place.
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    fileOutputStream.write(bytes);
                    // Syncing before the move means the file that appears under the final name
                    // already has its full contents on storage.
                    fileOutputStream.getFD().sync();
                } catch (Throwable th) {
                    // On a write failure, the stream goes to MediaUtils.closeQuietly with the
                    // original throwable, which is then rethrown; the finally block removes the
                    // temp file.
                    MediaUtils.closeQuietly(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                try {
                    // Where an atomic move is unsupported, the REPLACE_EXISTING move is used
                    // instead, so a file that appeared under the final name after the exists check
                    // is overwritten.
                    Files.move(file2.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
                } catch (AtomicMoveNotSupportedException e5) {
                    Files.move(file2.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                file.setLastModified(value.occurredAt);
                // Every file in the collection that L1.j_2.N returns for the fresh listing and 8
                // is deleted.
                Iterator it = L1.j_2.N(listEntries(), 8).iterator();
                while (it.hasNext()) {
                    ((File) it.next()).delete();
                }
            } finally {
                // After a successful move the temp path no longer exists, so this delete only
                // matters when an earlier step threw.
                file2.delete();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same steps as the CrashReport overload, but IOException is declared rather than hidden, and
     * pruning passes 16.
     */
    public void save(PlaybackErrorReport value) throws IOException {
        String id = value.reportId;
        String json = value.toJson().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        if (bytes.length > 24576) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.directory.mkdirs();
        File file = new File(this.directory, UUID.fromString(id) + ".json");
        if (file.exists()) {
            return;
        }
        File file2 = new File(this.directory, id + "-" + UUID.randomUUID() + ".tmp");
        // Written to a temporary file first, then moved into place.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.getFD().sync();
            } catch (Throwable th) {
                MediaUtils.closeQuietly(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            try {
                Files.move(file2.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException e5) {
                Files.move(file2.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            file.setLastModified(value.occurredAt);
            Iterator it = L1.j_2.N(listEntries(), 16).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        } finally {
            file2.delete();
        }
    }

    /**
     * Maps a key to a file name made of the SHA-256 digest of its UTF-8 bytes, two lowercase hex
     * digits per byte, so equal keys always give the same 64-character name inside directory.
     */
    public File fileFor(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            int i10 = 0;
            for (byte b : digest) {
                i10++;
                if (i10 > 1) {
                    sb2.append("");
                }
                // %02x on a Byte formats its unsigned value, so -1 becomes ff and 10 becomes 0a,
                // keeping every byte at two digits.
                sb2.append(String.format("%02x", b));
            }
            sb2.append("");
            return new File(this.directory, sb2.toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns only files whose whole name is 36 characters of lowercase hex or hyphens followed by
     * .json, so temp files and put's hash-named entries are skipped; the matches go with the
     * mode's comparator to L1.j_2.Z, whose result is returned.
     */
    public List<File> listEntries() {
        switch (mode) {
            case 1: {
                File[] fileArrListFiles = this.directory.listFiles();
                // listFiles gives null when the directory is missing or cannot be read, and that
                // case is handled as an empty directory.
                if (fileArrListFiles == null) {
                    fileArrListFiles = new File[0];
                }
                Collection arrayList = new ArrayList();
                for (File file : fileArrListFiles) {
                    String name = file.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    Pattern patternCompile = Pattern.compile("[a-f0-9-]{36}\\.json");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    if (patternCompile.matcher(name).matches()) {
                        arrayList.add(file);
                    }
                }
                return L1.j_2.Z(arrayList, new SortComparator(6));
            }
            default: {
                File[] fileArrListFiles2 = this.directory.listFiles();
                if (fileArrListFiles2 == null) {
                    fileArrListFiles2 = new File[0];
                }
                Collection arrayList2 = new ArrayList();
                for (File file2 : fileArrListFiles2) {
                    String name2 = file2.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    Pattern patternCompile2 = Pattern.compile("[a-f0-9-]{36}\\.json");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
                    if (patternCompile2.matcher(name2).matches()) {
                        arrayList2.add(file2);
                    }
                }
                return L1.j_2.Z(arrayList2, new SortComparator(16));
            }
        }
    }

    /**
     * Parses each file from L1.j_2.a0 over the listing and the mode's count, and returns the
     * reports that parsed in iteration order; a file that fails is deleted and left out.
     */
    public ArrayList loadEntries() {
        switch (mode) {
            case 1: {
                Iterable iterableA0 = L1.j_2.a0(listEntries(), 8);
                ArrayList arrayList = new ArrayList();
                Iterator it = iterableA0.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    Object objQ;
                    try {
                        // The length check runs before the read, so an oversized file is never
                        // read and takes the same catch path as a parse error.
                        if (file.length() > 24576L) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        objQ = CommonUtils.parseCrashReport(CommonUtils.readFileText(file, kotlin.text.Charsets.UTF_8));
                    } catch (Throwable th) {
                        objQ = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                    }
                    // Unreadable entries are removed.
                    if (K1.c_2.a(objQ) != null) {
                        file.delete();
                        objQ = null;
                    }
                    CrashReport crashReportFromJson = (CrashReport) objQ;
                    if (crashReportFromJson != null) {
                        arrayList.add(crashReportFromJson);
                    }
                }
                return arrayList;
            }
            default: {
                Iterable iterableA02 = L1.j_2.a0(listEntries(), 16);
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = iterableA02.iterator();
                while (it2.hasNext()) {
                    File file2 = (File) it2.next();
                    Object objQ2;
                    try {
                        if (file2.length() > 24576L) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        objQ2 = ApiHelpers.parsePlaybackReport(CommonUtils.readFileText(file2, kotlin.text.Charsets.UTF_8));
                    } catch (Throwable th) {
                        objQ2 = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                    }
                    if (K1.c_2.a(objQ2) != null) {
                        file2.delete();
                        objQ2 = null;
                    }
                    PlaybackErrorReport playbackErrorReportFromJson = (PlaybackErrorReport) objQ2;
                    if (playbackErrorReportFromJson != null) {
                        arrayList2.add(playbackErrorReportFromJson);
                    }
                }
                return arrayList2;
            }
        }
    }

    /**
     * Stores bytes under fileFor(url) through a temp file and then prunes the whole directory;
     * failures inside the two try blocks are passed to u_2.f and not rethrown.
     */
    public synchronized void put(String url, byte[] value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Values over 4194304 bytes (4 MiB) are not stored, and any existing entry for the url is
        // left untouched.
        if (value.length > 4194304) {
            return;
        }
        File fileFileFor;
        File file;
        FileOutputStream fileOutputStream;
        try {
            this.directory.mkdirs();
            fileFileFor = fileFor(url);
            // The temp name is the hash plus .tmp, fixed for each url, so the instance lock held
            // by synchronized keeps two writes of one url on this instance apart.
            file = new File(this.directory, fileFileFor.getName() + ".tmp");
            fileOutputStream = new FileOutputStream(file);
        } catch (Throwable th) {
            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
            return;
        }
        try {
            try {
                fileOutputStream.write(value);
            } catch (Throwable th) {
                MediaUtils.closeQuietly(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            // If the rename fails, the temp file is deleted; pruning still runs afterwards.
            if (!file.renameTo(fileFileFor)) {
                file.delete();
            }
            File[] fileArrListFiles = this.directory.listFiles();
            if (fileArrListFiles == null) {
                fileArrListFiles = new File[0];
            }
            TimestampComparator comparator = new TimestampComparator(0);
            if (fileArrListFiles.length != 0) {
                // A copy of the listing is sorted with TimestampComparator(0), and the loop below
                // walks that order.
                fileArrListFiles = Arrays.copyOf(fileArrListFiles, fileArrListFiles.length);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileArrListFiles, "copyOf(...)");
                if (fileArrListFiles.length > 1) {
                    Arrays.sort(fileArrListFiles, comparator);
                }
            }
            // Files past 100 entries or 24 MiB in total, in sorted order, are removed.
            Iterator it = L1.h_2.F(fileArrListFiles).iterator();
            long j9 = 0;
            int i10 = 0;
            while (it.hasNext()) {
                Object obj = it.next();
                int i11 = i10 + 1;
                if (i10 < 0) {
                    L1.k_2.E();
                    throw null;
                }
                File file2 = (File) obj;
                j9 += file2.length();
                // Both limits are cumulative in sorted order. With sizes 20, 5 and 1 MiB, the
                // running totals are 20, 25 and 26 MiB, so the second and third files are deleted.
                // Deleted files still count, so once the total passes the limit every later file
                // goes too.
                if (j9 > 25165824L || i10 >= 100) {
                    file2.delete();
                }
                i10 = i11;
            }
        } catch (Throwable th) {
            // Failures while writing, renaming or pruning end up here and do not reach the caller.
            com.google.ads.interactivemedia.v3.impl.u_2.f(th);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, because the cast to T is erased;
     * the declared RuntimeException return lets callers write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
