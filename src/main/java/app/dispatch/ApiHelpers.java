/*
 * Static helpers that validate untrusted text and binary input and turn it into app objects. They
 * cover HTTP header and status-line checks, overflow-aware long arithmetic, and JSON parsers for
 * cached catalog pages, watch-progress snapshots and playback error reports. Watch-history helpers
 * merge or filter rows returned by a read-back. A decoder reads a mesh container out of a byte
 * buffer. Most validation failures throw IllegalArgumentException with "Failed requirement.",
 * while parseCachedItems and parseBoxes signal rejection by returning null. The only shared state
 * is the static audioManager cache; subclasses supply loadItems and may override createClient.
 */
package app.dispatch;

import G0.G_2;

import H.D_2;
import H.H_2;
import H.x_2;
import H.y_2;

import I1.t4;

import app.ui.SwitchTransform;

import app.series.BackupProgress;
import app.series.CatalogPage;
import app.series.ErrorReport;
import app.series.PendingWatchHistory;
import app.series.PlaybackErrorContext;
import app.series.PlaybackErrorReport;
import app.series.SeriesInfo;
import app.series.BookDetail;
import app.series.SyncUtils;
import app.series.VideoInfo;
import app.series.WatchHistoryStore;

import L1.r_2;
import L1.z_2;

import U0.n_2;

import app.text.RegexUtils;

import com.google.ads.interactivemedia.v3.impl.u_2;

import kotlin.text.StringsKt;

import i2.m_2;
import i2.t_2;

import java.io.IOException;
import java.io.Serializable;
import java.math.RoundingMode;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiHelpers {
    /**
     * Cache for getAudioManager, which reads and writes it under the class lock; because the field
     * is public, code outside that method can also change it.
     */
    public static AudioManager audioManager;

    /**
     * Renders i2 elements starting at objArr[i] as "[a, b, c]"; i2 of 0 gives "[]", and the
     * capacity guess of i2*3+2 is only a starting size for the builder.
     */
    public static final String subarrayToString(Object[] objArr, int i, int i2, L1.e_2 collection) {
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i5 = 0; i5 < i2; i5++) {
            if (i5 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i5];
            // An element that is the owning collection itself is printed as a fixed marker, so
            // that printing a collection which contains itself does not recurse without end.
            if (obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    /**
     * Returns two lowercase hex digits per byte in input order, so an empty array gives an empty
     * string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // For a negative Byte, the %x conversion adds 256 first, so -1 prints as "ff" rather
            // than a sign-extended value.
            sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return sb.toString();
    }

    /**
     * Rejects an empty name and any character outside '!' (33) through '~' (126), so spaces,
     * control characters and non-ASCII all throw IllegalArgumentException naming the offending
     * character and its index.
     */
    public static void checkHeaderName(String str) {
        if (str.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if ('!' > charAt || charAt >= 127) {
                String h = j2.b_2.h("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), str);
                throw new IllegalArgumentException(h.toString());
            }
        }
    }

    /**
     * Like checkHeaderName, but a value may be empty and may contain spaces and tabs; str2 is the
     * header name and is used only to build the error message.
     */
    public static void checkHeaderValue(String str, String str2) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= 127)) {
                StringBuilder sb = new StringBuilder();
                sb.append(j2.b_2.h("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), str2));
                sb.append(j2.b_2.p(str2) ? "" : ": ".concat(str));
                String sb2 = sb.toString();
                throw new IllegalArgumentException(sb2.toString());
            }
        }
    }

    /**
     * Overflow can happen only when a and b have the same sign and the sum's sign differs from
     * theirs. For example, Long.MAX_VALUE + 1 wraps negative: a^b is non-negative and a^j is
     * negative, so the method throws.
     */
    public static long checkedAdd3(long a, long b) {
        long j = a + b;
        if ((((a ^ b) < 0) | ((a ^ j) >= 0)) == false) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return j;
    }

    /**
     * Builds a new object whose data_list holds every row of jSONObject's data_list, followed by
     * only those rows of deletedResult's data_list that have is_delete true. If either input lacks
     * a data_list array, IOException is thrown.
     */
    public static JSONObject mergeReadHistory(JSONObject jSONObject, JSONObject deletedResult) throws IOException, JSONException {
        JSONArray optJSONArray = jSONObject.optJSONArray("data_list");
        if (optJSONArray == null) {
            throw new IOException("观看历史回读结果缺失");
        }
        JSONArray optJSONArray2 = deletedResult.optJSONArray("data_list");
        if (optJSONArray2 == null) {
            throw new IOException("删除记录回读结果缺失");
        }
        JSONObject jSONObject2 = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        // History rows go first and keep their order, so callers see live rows before deleted
        // ones.
        for (JSONObject jSONObject3 : u_2.o(optJSONArray)) {
            jSONArray.put(jSONObject3);
        }
        ArrayList deletedRows = u_2.o(optJSONArray2);
        ArrayList arrayList = new ArrayList();
        // A row with no is_delete key counts as false through optBoolean and is left out.
        for (Object obj : deletedRows) {
            if (((JSONObject) obj).optBoolean("is_delete")) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            jSONArray.put((JSONObject) it.next());
        }
        JSONObject put = jSONObject2.put("data_list", jSONArray);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(put, "put(...)");
        return put;
    }

    /**
     * Widens an int[] element by element into a new long[]; any other input, null included, yields
     * null.
     */
    public static long[] readLongsOrNull(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            int i = 0;
            while (i < iArr.length) {
                jArr[i] = iArr[i];
                i++;
            }
            return jArr;
        }
        // A long[] is returned as the same instance, so the caller shares it with the serialized
        // value.
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Parses a cached catalog page saved at savedAt, where j is the current time. Every check
     * throws inside the try, and the catch routes the throwable through u_2.f; a result that is a
     * K1.b_2 becomes null, so callers get either a fully valid page or null.
     */
    public static CatalogPage parseCachedItems(long j, String str) {
        Object result;
        try {
            // The length check counts UTF-16 chars, not bytes, and runs before any JSON parsing.
            if (str.length() > 200000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONObject jSONObject = new JSONObject(str);
            // The age must lie in 0..604800000. For example, j = 10000 and savedAt = 12000 give
            // -2000, which is rejected as a timestamp in the future.
            long j2 = j - jSONObject.getLong("savedAt");
            if (0 > j2 || j2 >= 604800001) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONArray jSONArray = jSONObject.getJSONArray("items");
            int length = jSONArray.length();
            // The item count must be 1 through 30, so an empty page is rejected and not cached as
            // empty.
            if (1 > length || length >= 31) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            b2.a_2 range = o1.e_2.u(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(L1.l_2.F(range));
            Iterator it = range.iterator();
            while (((b2.b_2) it).i) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(((b2.b_2) it).nextInt());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                arrayList.add(new SeriesInfo(u_2.t("id", jSONObject2), u_2.t("title", jSONObject2), u_2.t("cover", jSONObject2), u_2.t("description", jSONObject2), u_2.t("badge", jSONObject2), u_2.t("tags", jSONObject2)));
            }
            if (!arrayList.isEmpty()) {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    SeriesInfo series = (SeriesInfo) it2.next();
                    Pattern pattern = Pattern.compile("[0-9]{1,30}");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String id = series.id;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "input");
                    // Each id must be 1 to 30 ASCII digits and each title non-blank; a single bad
                    // item rejects the whole page.
                    if (!pattern.matcher(id).matches() || kotlin.text.StringsKt.isBlank(series.title)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            // Deduplicates by id while keeping the first occurrence and the original order;
            // HashSet.add returns false for an id already seen.
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (hashSet.add(((SeriesInfo) obj).id)) {
                    arrayList2.add(obj);
                }
            }
            result = new CatalogPage(arrayList2, jSONObject.getBoolean("hasMore"), null);
        } catch (Throwable th) {
            result = u_2.f(th);
        }
        return (CatalogPage) (result instanceof K1.b_2 ? null : result);
    }

    /**
     * Rebuilds a WatchHistoryStore from a JSON snapshot. A null string gives an empty store. Size,
     * schema and row-count violations throw IllegalArgumentException, and a missing or mistyped
     * field throws JSONException, so one bad row aborts the whole load.
     */
    public static WatchHistoryStore parseProgressSnapshot(String str) throws JSONException {
        WatchHistoryStore store = new WatchHistoryStore();
        if (str != null) {
            byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The limit is on the UTF-8 byte count, so multibyte text reaches it with fewer
            // characters than ASCII would.
            if (bytes.length > 2000000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getInt("schema") != 1) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONArray jSONArray = jSONObject.getJSONArray("rows");
            // At most 500 rows are accepted, which matches the 500-entry cap enforced below.
            if (jSONArray.length() > 500) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                JSONObject jSONObject3 = jSONObject2.getJSONObject("progress");
                String string = jSONObject2.getString("accountId");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                JSONObject jSONObject4 = jSONObject3.getJSONObject("series");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject4, "getJSONObject(...)");
                String seriesId = u_2.t("id", jSONObject4);
                SeriesInfo series = new SeriesInfo(seriesId, u_2.t("title", jSONObject4), u_2.t("cover", jSONObject4), u_2.t("description", jSONObject4), u_2.t("badge", jSONObject4), u_2.t("tags", jSONObject4));
                String string2 = jSONObject3.getString("episodeId");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                int i2 = jSONObject3.getInt("episodeIndex");
                long j = jSONObject3.getLong("position");
                long j2 = jSONObject3.getLong("duration");
                boolean z = jSONObject3.getBoolean("completed");
                long j3 = jSONObject3.getLong("updatedAt");
                BackupProgress progress = new BackupProgress(series, string2, i2, j, j2, z, j3);
                // type is optional and stays null when absent; episodeCount defaults to 0, whereas
                // platform is required.
                Integer valueOf = jSONObject2.has("type") ? Integer.valueOf(jSONObject2.getInt("type")) : null;
                int platform = jSONObject2.getInt("platform");
                int episodeCount = jSONObject2.optInt("episodeCount", 0);
                JSONObject seriesJson = BookDetail.seriesJson(series);
                String title = seriesJson.getString("title");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String cover = seriesJson.getString("cover");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cover, "getString(...)");
                // The stored copy keeps only the series id and the title and cover as returned by
                // BookDetail.seriesJson; description, badge and tags are blanked.
                BackupProgress trimmed = BackupProgress.copy(progress, new SeriesInfo(seriesId, title, cover, "", "", ""), 0L, 126);
                // The version counter is bumped for every parsed row, even rows later dropped as
                // older, so sequence numbers follow row order.
                long sequence = store.version += 1L;
                PendingWatchHistory pending = new PendingWatchHistory(string, trimmed, valueOf, platform, sequence, episodeCount);
                String key = pending.key();
                LinkedHashMap entries = store.rows;
                PendingWatchHistory existing = (PendingWatchHistory) entries.get(key);
                // A row replaces an existing entry with the same key only if its updatedAt is at
                // least as new; on equal timestamps the later row wins.
                if ((existing != null ? existing.progress.updatedAt : -1L) <= j3) {
                    entries.put(pending.key(), pending);
                    if (entries.size() > 500) {
                        // Evict the entry with the oldest update time
                        Collection values = entries.values();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                        Object next = null;
                        Iterator it = values.iterator();
                        if (it.hasNext()) {
                            next = it.next();
                            if (it.hasNext()) {
                                long updatedAt = ((PendingWatchHistory) next).progress.updatedAt;
                                do {
                                    Object next2 = it.next();
                                    long updatedAt2 = ((PendingWatchHistory) next2).progress.updatedAt;
                                    // The strict comparison keeps the first entry in insertion
                                    // order among several with the same minimal updatedAt.
                                    if (updatedAt > updatedAt2) {
                                        next = next2;
                                        updatedAt = updatedAt2;
                                    }
                                } while (it.hasNext());
                            }
                        }
                        PendingWatchHistory oldest = (PendingWatchHistory) next;
                        if (oldest != null) {
                            PendingWatchHistory remove = (PendingWatchHistory) entries.remove(oldest.key());
                        }
                    }
                }
            }
        }
        return store;
    }

    /**
     * Divides with the given rounding. It starts from Java's truncating quotient j3 and then
     * either keeps it or moves it one step away from zero by i. A null mode throws immediately,
     * and j2 of 0 throws ArithmeticException from the division.
     */
    public static long divide(long j, long j2, RoundingMode roundingMode) {
        roundingMode.getClass();
        long j3 = j / j2;
        // j4 is the remainder and carries the dividend's sign; when it is zero every mode returns
        // the exact quotient.
        long j4 = j - (j2 * j3);
        if (j4 != 0) {
            // -1 when the signs of the operands differ, else 1
            int i = ((int) ((j ^ j2) >> 63)) | 1;
            switch (roundingMode) {
                // This case is reached only with a nonzero remainder, so UNNECESSARY always throws
                // here.
                case UNNECESSARY:
                    if (j4 != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return j3;
                case DOWN:
                    return j3;
                // Example: -7 / 2 truncates to -3 with i = -1. FLOOR breaks out and returns -4,
                // while CEILING returns -3 and DOWN returns -3.
                case FLOOR:
                    if (i < 0) {
                        break;
                    }
                    return j3;
                case UP:
                    break;
                case CEILING:
                    if (i > 0) {
                        break;
                    }
                    return j3;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    long abs = Math.abs(j4);
                    // j5 compares the remainder with half the divisor: it is positive above half,
                    // zero exactly at half and negative below half.
                    long j5 = abs - (Math.abs(j2) - abs);
                    // At an exact half, HALF_UP rounds away from zero and HALF_EVEN does so only
                    // when j3 is odd. For example, 7/2 gives 4 and 5/2 gives 2 under HALF_EVEN,
                    // while HALF_DOWN keeps j3.
                    if (j5 == 0 ? roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1L & j3) != 0) : j5 > 0) {
                        break;
                    }
                    return j3;
                }
                default:
                    throw new AssertionError();
            }
            // Stepping by i (−1 or 1) moves the quotient away from zero in the direction of the
            // true result.
            return j3 + i;
        }
        return j3;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Binary GCD on two arguments first passed to a.a_2.f. gcd(0, b) returns b and gcd(a, 0)
     * returns a.
     */
    public static long gcd(long j, long j2) {
        a.a_2.f(j, "a");
        a.a_2.f(j2, "b");
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        // Both values are made odd by shifting out trailing zeros; the common power of two is
        // restored at the end.
        int iNumberOfTrailingZeros = Long.numberOfTrailingZeros(j);
        long j3 = j >> iNumberOfTrailingZeros;
        int iNumberOfTrailingZeros2 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> iNumberOfTrailingZeros2;
        while (j3 != j4) {
            long j5 = j3 - j4;
            // j6 equals min(j5, 0), so j4 becomes min(j3, j4) and j7 becomes |j3 − j4|, which is
            // even and is shifted odd again. Trace gcd(12, 18): the values become 3 and 9, one
            // step gives 3 and 3, and the result is 3 << min(2, 1) = 6.
            long j6 = (j5 >> 63) & j5;
            long j7 = (j5 - j6) - j6;
            j4 += j6;
            j3 = j7 >> Long.numberOfTrailingZeros(j7);
        }
        return j3 << Math.min(iNumberOfTrailingZeros, iNumberOfTrailingZeros2);
    }

    /**
     * Returns the audio system service and caches it in audioManager. The class lock makes
     * concurrent callers run one at a time.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        // When an application context exists, the cache is cleared, so each such call fetches the
        // service again; the cached value is returned only when getApplicationContext gives null.
        if (applicationContext != null) {
            audioManager = null;
        }
        AudioManager audioManager2 = audioManager;
        if (audioManager2 != null) {
            return audioManager2;
        }
        Looper looperMyLooper = Looper.myLooper();
        // A thread with no Looper, or the main thread, fetches the service directly and stores it
        // in the cache.
        if (looperMyLooper == null || looperMyLooper == Looper.getMainLooper()) {
            Object systemService = applicationContext.getSystemService("audio");
            audioManager = (AudioManager) systemService;
            systemService.getClass();
            return (AudioManager) systemService;
        }
        // Off the main thread: fetch on a background executor and wait for it
        H.f_2 result = new H.f_2();
        H.a_2.p().execute(new DispatchRunnable(0, applicationContext, result));
        result.a();
        // The value returned is whatever audioManager holds after result.a() returns; getClass()
        // throws NullPointerException if it is still null.
        AudioManager audioManager3 = audioManager;
        audioManager3.getClass();
        return audioManager3;
    }

    /**
     * Looks up every entry of U0.c_2.c whose field a equals str and reports true if any of them
     * has a() or b() true.
     */
    public static boolean isFeatureEnabled(String str) {
        U0.b_2 featureSet = n_2.a;
        Collection setUnmodifiableSet = Collections.unmodifiableSet(U0.c_2.c);
        HashSet hashSet = new HashSet();
        for (U0.f_2 featureSpec : (Collection<U0.f_2>) setUnmodifiableSet) {
            if (((U0.c_2) featureSpec).a.equals(str)) {
                hashSet.add(featureSpec);
            }
        }
        // A name with no matching entry throws RuntimeException rather than returning false, so a
        // misspelled feature fails loudly.
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            U0.c_2 feature = (U0.c_2) it.next();
            if (feature.a() || feature.b()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value fails the Kotlin parameter check; otherwise its UTF-8 bytes are handed to
     * L1.h_2.L with a SwitchTransform built from 22.
     */
    public static String encodeString(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "value");
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        return L1.h_2.L(bytes, new SwitchTransform(22));
    }

    /**
     * Names sit at even indices and values at odd ones. The array is cloned, so normalizing with
     * kotlin.text.StringsKt.trim leaves the caller's array untouched. A null element throws.
     */
    public static m_2 headersOf(String... strArr) {
        try {
            // An odd count throws before any element is examined, so a trailing name without a
            // value never gets through.
            if (strArr.length % 2 != 0) {
                throw new IllegalArgumentException("Expected alternating header names and values");
            }
            String[] strArr2 = strArr.clone();
            int length = strArr2.length;
            for (int i = 0; i < length; i++) {
                String str = strArr2[i];
                if (str == null) {
                    throw new IllegalArgumentException("Headers cannot be null");
                }
                strArr2[i] = kotlin.text.StringsKt.trim(str).toString();
            }
            // The index of the last name: for 4 elements it is 2, giving the pairs (0,1) and
            // (2,3). For an empty array it is -1, so the loop is skipped and empty headers result.
            int iAlignToStep = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, strArr2.length - 1, 2);
            int i2 = 0;
            if (iAlignToStep >= 0) {
                while (true) {
                    String str2 = strArr2[i2];
                    String str3 = strArr2[i2 + 1];
                    // Trimming happens before validation, so " X-Id " passes as "X-Id", but inner
                    // spaces in a name still fail.
                    checkHeaderName(str2);
                    checkHeaderValue(str3, str2);
                    if (i2 == iAlignToStep) {
                        break;
                    }
                    i2 += 2;
                }
            }
            return new m_2(strArr2);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Parses a status line into protocol, code and message. For "HTTP/1.1 200 OK" the digit at
     * index 7 selects HTTP_1_1, the code is read from "200" at 9..11 and the message is "OK". Any
     * other shape throws ProtocolException containing the whole line.
     */
    public static G_2 parseStatusLine(String str) throws ProtocolException {
        t_2 http1;
        String message;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "statusLine");
        int i = 9;
        boolean zQ = StringsKt.startsWith(str, "HTTP/1.", false);
        t_2 http12 = t_2.HTTP_1_0;
        if (zQ) {
            // Index 8 must be the space after the version, so "HTTP/1.1" with nothing after it is
            // rejected here.
            if (str.length() < 9 || str.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            // Only the digits 0 and 1 are accepted after "HTTP/1.", so "HTTP/1.2 200" throws.
            int iCharAt = str.charAt(7) - 48;
            if (iCharAt != 0) {
                if (iCharAt != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(str));
                }
                http1 = t_2.HTTP_1_1;
            } else {
                http1 = http12;
            }
        } else {
            // Lines starting with "ICY " are mapped to HTTP_1_0, and the code starts at index 4.
            if (!StringsKt.startsWith(str, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            http1 = http12;
            i = 4;
        }
        if (str.length() < i + 3) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
        try {
            String strSubstring = str.substring(i, i + 3);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
            int i2 = Integer.parseInt(strSubstring);
            // A code with nothing after it is allowed and gives an empty message, as in "HTTP/1.0
            // 404"; anything else directly after the three digits must be a space.
            if (str.length() > i + 3) {
                if (str.charAt(i + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(str));
                }
                message = str.substring(i + 4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
            } else {
                message = "";
            }
            return new G_2(http1, i2, message, 7);
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: ".concat(str));
        }
    }

    /**
     * Parses and checks a playback error report. Missing or mistyped fields throw JSONException,
     * and value violations throw IllegalArgumentException, so a returned report has passed every
     * range and format check.
     */
    public static PlaybackErrorReport parsePlaybackReport(String jsonPayload) throws JSONException {
        byte[] bytes = jsonPayload.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The limit of 24576 UTF-8 bytes is checked before parsing, so oversized payloads are
        // never built into JSON.
        if (bytes.length > 24576) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        JSONObject json = new JSONObject(jsonPayload);
        if (json.getInt("schemaVersion") != 1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String reportId = json.getString("reportId");
        // reportId must already be in the canonical lowercase form that UUID.toString produces; an
        // uppercase UUID parses but fails the comparison.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(UUID.fromString(reportId).toString(), reportId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String appVersionName = json.getString("appVersionName");
        long appVersionCode = json.getLong("appVersionCode");
        long occurredAt = json.getLong("occurredAt");
        String exceptionClass = json.getString("exceptionClass");
        kotlin.jvm.internal.Intrinsics.checkNotNull(appVersionName);
        Pattern pattern = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // appVersionName must look like "1.2.3"; appVersionCode must be positive and occurredAt
        // non-negative.
        if (!pattern.matcher(appVersionName).matches() || appVersionCode <= 0 || occurredAt < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // exceptionClass needs at least one dot between identifier segments, so
        // "java.io.IOException" passes while a bare "IOException" fails.
        if (exceptionClass.length() > 180 || !RegexUtils.matches("[A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)+", "compile(...)", exceptionClass)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        JSONObject jSONObject = json.getJSONObject("context");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
        String string2 = jSONObject.getString("screen");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = jSONObject.getString("stage");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        int i = jSONObject.getInt("errorCode");
        int i2 = jSONObject.getInt("quality");
        int i3 = jSONObject.getInt("requestedQuality");
        String string4 = jSONObject.getString("seriesId");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String string5 = jSONObject.getString("videoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        int i4 = jSONObject.getInt("episodeNumber");
        long j = jSONObject.getLong("positionMs");
        long j2 = jSONObject.getLong("durationMs");
        VideoInfo video;
        // A video block is optional. When present, it must equal what
        // SyncUtils.buildSanitizedParams makes of the same fields, so any value that sanitizing
        // would change rejects the report. When absent, the default VideoInfo is used.
        if (jSONObject.has("video")) {
            e2.e_2 idPattern = VideoInfo.idPattern;
            JSONObject jSONObject2 = jSONObject.getJSONObject("video");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
            String string6 = jSONObject2.getString("decoderName");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
            String string7 = jSONObject2.getString("mimeType");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
            String string8 = jSONObject2.getString("codecs");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            int i5 = jSONObject2.getInt("width");
            int i6 = jSONObject2.getInt("height");
            double d = jSONObject2.getDouble("frameRate");
            video = new VideoInfo(string6, string7, string8, i5, i6, d);
            if (!video.equals(SyncUtils.buildSanitizedParams(string6, string7, string8, i5, i6, d))) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else {
            video = new VideoInfo();
        }
        PlaybackErrorContext playbackErrorContext = new PlaybackErrorContext(string2, string3, i, i2, i3, string4, string5, i4, j, j2, video);
        // screen must be recommendation or player, and stage must be prepare or play.
        if (!z_2.y(new String[]{"recommendation", "player"}).contains(string2) || !z_2.y(new String[]{"prepare", "play"}).contains(string3)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // errorCode is limited to 0..1000000, and quality and requestedQuality to 0..8640.
        if (i < 0 || i >= 1000001 || i2 < 0 || i2 >= 8641 || i3 < 0 || i3 >= 8641) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A non-matching id is replaced by "" and then compared with the original, so an id of ""
        // also passes this check.
        String str = RegexUtils.matches("[A-Za-z0-9_-]{1,80}", "compile(...)", string4) ? string4 : null;
        if (str == null) {
            str = "";
        }
        if (!str.equals(string4)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        boolean zU = RegexUtils.matches("[A-Za-z0-9_-]{1,80}", "compile(...)", string5);
        String str2 = null;
        if (zU) {
            str2 = string5;
        }
        if ((str2 != null ? str2 : "").equals(string5)) {
            // episodeNumber is limited to 0..100000, and positionMs and durationMs each to
            // 0..604800000.
            if (i4 < 0 || i4 >= 100001 || 0 > j || j >= 604800001 || 0 > j2 || j2 >= 604800001) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            e2.e_2 tracePattern = ErrorReport.tracePattern;
            String string9 = json.getString("trace");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
            // The trace is passed through ErrorReport.scrub before it is stored.
            return new PlaybackErrorReport(reportId, occurredAt, appVersionName, appVersionCode, playbackErrorContext, exceptionClass, ErrorReport.scrub(string9));
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Decodes the container from parsableByteArray into a list of meshes. It returns null on an
     * unsupported header, a failed inflate, a malformed box length or any mesh that fails its
     * bounds checks. Boxes of other types are skipped.
     */
    public static ArrayList parseBoxes(y_2 parsableByteArray) {
        y_2 parsableByteArray2;
        // A nonzero result from the first read rejects the input before anything else is consumed.
        if (parsableByteArray.w() != 0) {
            return null;
        }
        parsableByteArray.J(7);
        int i = parsableByteArray.j();
        // "dfl8": deflate-compressed payload
        if (i == 1684433976) {
            y_2 inflated = new y_2();
            // true selects raw deflate without a zlib header; end() runs on both the success and
            // the throwing path to release the native inflater.
            Inflater inflater = new Inflater(true);
            try {
                boolean zA = H_2.A(parsableByteArray, inflated, inflater);
                inflater.end();
                if (!zA) {
                    return null;
                }
                parsableByteArray2 = inflated;
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
        } else {
            // "raw ": uncompressed payload
            if (i != 1918990112) {
                return null;
            }
            parsableByteArray2 = parsableByteArray;
        }
        ArrayList arrayList = new ArrayList();
        int i2 = parsableByteArray2.b;
        int i3 = parsableByteArray2.c;
        while (i2 < i3) {
            // iJ is the box's end offset. The length must move the position forward and stay
            // within the data, so a length of 0 or one running past the end returns null.
            int iJ = parsableByteArray2.j() + i2;
            if (iJ <= i2 || iJ > i3) {
                return null;
            }
            // "mesh" box
            if (parsableByteArray2.j() == 1835365224) {
                Y.e_2 mesh = null;
                int vertexCount = parsableByteArray2.j();
                decode:
                if (vertexCount <= 10000) {
                    float[] fArr = new float[vertexCount];
                    for (int i4 = 0; i4 < vertexCount; i4++) {
                        fArr[i4] = Float.intBitsToFloat(parsableByteArray2.j());
                    }
                    int coordCount = parsableByteArray2.j();
                    if (coordCount > 32000) {
                        break decode;
                    }
                    double log2 = Math.log(2.0d);
                    // vertexBits = ceil(log2(2 * vertexCount)); for 100 vertices, log2(200) ≈
                    // 7.64, so each index delta takes 8 bits.
                    int vertexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / log2);
                    byte[] bArr = parsableByteArray2.a_3;
                    x_2 bitReader = new x_2(bArr.length, bArr);
                    // The bit reader starts at the byte reader's current offset but does not
                    // advance parsableByteArray2; the jump to iJ at the end of the loop moves past
                    // the mesh.
                    bitReader.q(parsableByteArray2.b * 8);
                    float[] fArr2 = new float[coordCount * 5];
                    int[] iArr = new int[5];
                    int index = 0;
                    for (int i5 = 0; i5 < coordCount; i5++) {
                        for (int i6 = 0; i6 < 5; i6++) {
                            int previous = iArr[i6];
                            int encoded = bitReader.i(vertexBits);
                            // zigzag-decoded delta against the previous value
                            int i7 = (encoded >> 1 ^ -(encoded & 1)) + previous;
                            // Each of the five components is a delta against the same component of
                            // the previous coordinate. Encoded values 0, 1, 2, 3 decode to 0, −1,
                            // 1, −2, and a result outside 0..vertexCount−1 aborts.
                            if (i7 >= vertexCount || i7 < 0) {
                                break decode;
                            }
                            fArr2[index] = fArr[i7];
                            iArr[i6] = i7;
                            index++;
                        }
                    }
                    // Rounds the bit position up to a byte boundary; for example, 13 becomes 16.
                    bitReader.q((bitReader.g() + 7) & (-8));
                    int subMeshCount = bitReader.i(32);
                    D_2[] subMeshes = new D_2[subMeshCount];
                    for (int i8 = 0; i8 < subMeshCount; i8++) {
                        int textureId = bitReader.i(8);
                        int drawMode = bitReader.i(8);
                        int count = bitReader.i(32);
                        if (count > 128000) {
                            break decode;
                        }
                        // coordBits = ceil(log2(2 * coordCount)) sizes each index delta, which is
                        // read against the running index i11.
                        int coordBits = (int) Math.ceil(Math.log(coordCount * 2.0d) / log2);
                        float[] fArr3 = new float[count * 3];
                        float[] fArr4 = new float[count * 2];
                        int i11 = 0;
                        for (int i12 = 0; i12 < count; i12++) {
                            int encoded = bitReader.i(coordBits);
                            // Each decoded index copies the first three of that coordinate's five
                            // values into fArr3 and the last two into fArr4.
                            i11 = (encoded >> 1 ^ -(encoded & 1)) + i11;
                            if (i11 < 0 || i11 >= coordCount) {
                                break decode;
                            }
                            int i13 = i12 * 3;
                            int i14 = i11 * 5;
                            fArr3[i13] = fArr2[i14];
                            fArr3[i13 + 1] = fArr2[i14 + 1];
                            fArr3[i13 + 2] = fArr2[i14 + 2];
                            int i15 = i12 * 2;
                            fArr4[i15] = fArr2[i14 + 3];
                            fArr4[i15 + 1] = fArr2[i14 + 4];
                        }
                        subMeshes[i8] = new D_2(textureId, fArr3, fArr4, drawMode);
                    }
                    mesh = new Y.e_2(subMeshes);
                }
                if (mesh == null) {
                    return null;
                }
                arrayList.add(mesh);
            }
            // Every box, whatever its type, ends with a jump to its end offset, which keeps the
            // loop aligned even when a mesh was read bit by bit.
            parsableByteArray2.I(iJ);
            i2 = iJ;
        }
        return arrayList;
    }

    /**
     * Chooses which pending local entries to keep, given the remote read-back rows and a reference
     * time j, and returns their series ids as a set. Entries updated more than 300000 ms after j
     * are kept without any remote check.
     */
    public static Set selectRecentUnread(JSONObject jSONObject, ArrayList arrayList, long j) throws IOException {
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("data_list");
        if (jSONArrayOptJSONArray == null) {
            throw new IOException("观看历史回读结果缺失");
        }
        ArrayList arrayListO = u_2.o(jSONArrayOptJSONArray);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Groups remote rows by book_id_str and falls back to book_id when that string is empty,
        // preserving first-seen order.
        for (Object obj : arrayListO) {
            JSONObject jSONObject2 = (JSONObject) obj;
            String strT = u_2.t("book_id_str", jSONObject2);
            if (strT.length() == 0) {
                strT = u_2.t("book_id", jSONObject2);
            }
            Object arrayList2 = linkedHashMap.get(strT);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList();
                linkedHashMap.put(strT, arrayList2);
            }
            ((List) arrayList2).add(jSONObject2);
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PendingWatchHistory pending = (PendingWatchHistory) it.next();
            BackupProgress progress = pending.progress;
            long updatedAt = progress.updatedAt;
            // Within the window, an entry whose series has no remote rows is dropped; the fallback
            // r_2.g_3 is used when no group exists.
            if (updatedAt <= 300000 + j) {
                List list = (List) linkedHashMap.get(progress.series.id);
                if (list == null) {
                    list = r_2.g_3;
                }
                if (list.isEmpty()) {
                    continue;
                }
                // Keep only if some remote record is unread or not older than the local update
                boolean keep = false;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    JSONObject jSONObject3 = (JSONObject) it2.next();
                    long max;
                    // For a deleted row, the remote time is the later of the read and update
                    // timestamps; otherwise only the read timestamp counts. A missing timestamp
                    // reads as 0.
                    if (jSONObject3.optBoolean("is_delete")) {
                        max = Math.max(jSONObject3.optLong("read_timestamp_ms", 0L), jSONObject3.optLong("update_timestamp_ms", 0L));
                    } else {
                        max = jSONObject3.optLong("read_timestamp_ms", 0L);
                    }
                    // A row counts against keeping only if its time is positive and older than the
                    // local update. With updatedAt 5000, a read at 4000 does not keep the entry,
                    // while a read at 0 or 6000 does.
                    if (max > 0 && max < updatedAt) {
                        continue;
                    }
                    keep = true;
                    break;
                }
                if (!keep) {
                    continue;
                }
            }
            arrayList3.add(pending);
        }
        ArrayList arrayList4 = new ArrayList(L1.l_2.F(arrayList3));
        Iterator it3 = arrayList3.iterator();
        while (it3.hasNext()) {
            arrayList4.add(((PendingWatchHistory) it3.next()).progress.series.id);
        }
        // Collects the kept entries' series ids; the Set result leaves one element per distinct
        // id.
        return L1.j_2.h0(arrayList4);
    }

    /**
     * Sets objArr[i] through objArr[i2 − 1] to null; when i ≥ i2 nothing changes.
     */
    public static final void clearRange(Object[] objArr, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * Multiplies and clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow. The sum of leading
     * zeros of a, ~a, b and ~b estimates the product's bit length.
     */
    public static long saturatedMultiply(long a, long b) {
        int iNumberOfLeadingZeros = Long.numberOfLeadingZeros(a);
        int iNumberOfLeadingZeros2 = Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~a) + iNumberOfLeadingZeros;
        int iNumberOfLeadingZeros3 = Long.numberOfLeadingZeros(~b) + iNumberOfLeadingZeros2;
        // A sum above 65 guarantees the product fits. For 3 * 4 the sum is 62 + 0 + 61 + 0 = 123,
        // so 12 is returned directly.
        if (iNumberOfLeadingZeros3 > 65) {
            return a * b;
        }
        // The saturated result is MAX_VALUE when the signs match, and MAX_VALUE + 1, which wraps
        // to MIN_VALUE, when they differ.
        long j = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // Sums of 64 or 65 are borderline and are checked by dividing back. −1 times MIN_VALUE is
        // excluded because its wrapped product would pass that check; it yields MAX_VALUE instead.
        // For 2^40 * 2^40 the sum is 46, so MAX_VALUE is returned.
        if (iNumberOfLeadingZeros3 >= 64 && (b != Long.MIN_VALUE || a >= 0)) {
            long j2 = a * b;
            if (a == 0 || j2 / a == b) {
                return j2;
            }
        }
        return j;
    }

    /**
     * Formats an ARGB int as a CSS-style rgba string, with alpha scaled to 0..1 and given three
     * decimals in the US locale. For example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String colorToRgba(int i) {
        Object[] objArr = {Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i)), Double.valueOf(Color.alpha(i) / 255.0d)};
        String strA = H_2.a;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", objArr);
    }

    /**
     * Casts both callbacks to g1.i_2 and delegates to createClient; an argument of another type
     * throws ClassCastException.
     */
    public f1.c_2 buildClient(Context context, Looper looper, t4 clientSettings, Object obj, f1.g_2 connectionCallbacks, f1.h_2 connectionFailedListener) {
        return createClient(context, looper, clientSettings, obj, (g1.i_2) connectionCallbacks, (g1.i_2) connectionFailedListener);
    }

    /**
     * The base version always throws, so subclasses that are used through buildClient must
     * override it.
     */
    public f1.c_2 createClient(Context context, Looper looper, t4 clientSettings, Object o, g1.i_2 connectCallbacks, g1.i_2 connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Subclasses return the items for seriesId, given any episodes already cached.
     */
    public abstract List loadItems(String seriesId, List cachedEpisodes);
}
