/*
 * Gathers unrelated static helpers: blocking and timed waits on tasks, argument and index checks,
 * TextView layout tweaks, validation of an ad configuration JSON document, filter building from
 * selector rows, certificate pin hashing, MPEG transport stream clock reading, and a verified
 * package download. Apart from the debugEnabled flag, the helpers keep no state of their own. A
 * few form chains: parseAdConfig calls parseAdSources, which calls isSafeHttpsUrl for every URL.
 * downloadPackage calls verifyFileChecksum before moving its file into place, and both blocking
 * waits end in getTaskResult. The class is abstract and also declares hooks on futures and waiters
 * for subclasses to implement.
 */
package app.util3;

import app.bytes.Base64Alphabet;
import app.bytes.TrieKey;

import app.compat.ActionModeCallbackWrapper;
import app.compat.FontPaddingHelper;
import app.compat.LocaleSymbols;
import app.compat.TextLayoutHelper;
import app.compat.TextMetricsHelper;
import app.compat.TextViewDirections;

import app.core.Failure;
import app.core.Pair2;

import app.dispatch2.ParsableByteArray;

import app.format.RegexUtils;

import app.futures.FutureListener;
import app.futures.FutureWaiter;
import app.futures.ResolvableFuture;

import app.handler.LooperHandler;

import app.host.DetailHost;

import app.layout.TextParams;

import app.progression.RangeUtils;

import app.ranges.IntRange;
import app.ranges.IntRange2;
import app.ranges.IntRangeIterator;

import app.reflect.ClassType;

import app.runtime.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import app.sequences.Sequence;
import app.sequences.Sequences;

import app.series.AccountMark;
import app.series.ActionType;
import app.series.AdConfig;
import app.series.AdCreative;
import app.series.AdFormat;
import app.series.AdPlacement;
import app.series.AdSource;
import app.series.AppUpdate;
import app.series.CollectionSyncResult;
import app.series.DiscoverFilter;
import app.series.DiscoverOption;
import app.series.DispatchingListener;
import app.series.SeriesInfo;
import app.series.SortComparator;
import app.series.TaskExecutor;

import kotlin.text.Charsets;
import app.strings.MatchResult;
import app.strings.StringMatchers;
import app.strings.StringUtils;

import app.sync.ActiveStateIterator;
import app.sync.ArrayCopy;
import kotlin.collections.CollectionsKt;
import app.sync.DataParsers;
import app.sync.EntryList;
import app.sync.ListUtils;
import app.sync.MapUtils;

import app.tasks.CanceledListener;
import app.tasks.ImmediateExecutor;
import app.tasks.ListenerEntry;
import app.tasks.SuccessListener;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import app.tasks.TaskSource;

import app.tokens.TokenSource;

import app.ui.SelectionCallback;

import util.CommonUtils;

import app.util2.MediaUtils;

import app.views.AppContext;
import app.views.AppTextView;
import app.views.Navigator;

import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.internal.v6;
import com.google.ads.interactivemedia.v3.internal.y4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {

    public static Boolean debugEnabled;

    // Returns a task that fails if the given task does not finish within the timeout
    public static TaskImpl awaitWithTimeout(TaskImpl task, long timeout) {
        // The unit is fixed, so timeout is always read as milliseconds; for example, 1500
        // schedules the delayed runnable 1.5 seconds after this call.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Zero or negative timeouts are rejected before any handler, source or listener is
        // created, so a bad argument leaves the given task untouched.
        if (timeout <= 0) {
            throw new IllegalArgumentException("Timeout must be positive");
        }
        DetailHost.checkNotNull(unit, "TimeUnit must not be null");
        TokenSource tokenSource = new TokenSource(5);
        TaskSource taskSource = new TaskSource(tokenSource);
        // The handler is bound to the main looper, so the delayed runnable runs on the main
        // thread; it receives the same task source whose task this method returns.
        Handler handler = new LooperHandler(Looper.getMainLooper(), 2);
        handler.postDelayed(new v6(taskSource, 1), unit.toMillis(timeout));
        // The listener gets the same handler, task source and token source as the timer, which
        // links the given task's outcome to the returned task; it is queued with the main-thread
        // executor.
        DispatchingListener listener = new DispatchingListener(handler, taskSource, tokenSource, 21);
        y4 mainExecutor = TaskExecutors.MAIN_THREAD;
        ListenerEntry entry = new ListenerEntry(mainExecutor, listener);
        task.listeners.enqueue(entry);
        // Flushing right after enqueueing means a task that has already finished still delivers to
        // the new listener.
        task.flushIfComplete();
        return taskSource.task;
    }

    /**
     * On API 27 and lower, a non-null callback that is not already a wrapper is wrapped together
     * with the text view. On newer releases, and for null or an existing wrapper, the callback
     * comes back unchanged, so wrapping is never applied twice.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        return Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null
                ? new ActionModeCallbackWrapper(callback, textView) : callback;
    }

    /**
     * Turns a finished task into its outcome. A successful task returns its result, a canceled one
     * throws CancellationException, and any other state throws ExecutionException around the
     * task's exception. Both callers here reach it only after seeing the task complete.
     */
    public static Object getTaskResult(TaskImpl task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            // Cancellation is tested before the failure path, so a canceled task is reported as
            // canceled rather than wrapped as an execution failure.
            if (task.canceled) {
                throw new CancellationException("Task is already canceled");
            }
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * Passes only when 0 <= index < size. For example, index 5 with size 3 gives "index (5) must
     * be less than size (3)", and index -1 gives the "must not be negative" message whatever the
     * size.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A negative size is reported only when the index is non-negative, and then as
            // IllegalArgumentException instead of IndexOutOfBoundsException. The builder capacity
            // is the digit count of size plus 15, the length of the "negative size: " prefix.
            if (size < 0) {
                throw new IllegalArgumentException(
                        RegexUtils.appendAndBuild(new StringBuilder(String.valueOf(size).length() + 15), "negative size: ", size));
            }
            message = DataParsers.formatPlaceholders("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = DataParsers.formatPlaceholders("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts a range start..end inside 0..size, where end may equal size and start may equal end.
     * For example, start 2, end 2, size 2 passes as an empty range.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first problem in a fixed order: start outside 0..size, then
            // end outside 0..size, then end below start. For example, start 4, end 2, size 10
            // passes the first two tests and reports "end index (2) must not be less than start
            // index (4)".
            throw new IndexOutOfBoundsException(
                    start < 0 || start > size ? formatIndexMessage("start index", start, size)
                            : end < 0 || end > size ? formatIndexMessage("end index", end, size)
                            : DataParsers.formatPlaceholders("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    public static String formatIndexMessage(String desc, int index, int size) {
        // A negative index is reported first. A negative size throws IllegalArgumentException
        // instead of returning, and otherwise the index is reported as above size. The index is
        // never compared with size here, because callers reach this only after their own check has
        // failed.
        if (index < 0) {
            return DataParsers.formatPlaceholders("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(RegexUtils.appendAndBuild(new StringBuilder(String.valueOf(size).length() + 15), "negative size: ", size));
        } else {
            return DataParsers.formatPlaceholders("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    // Blocks the calling thread until the task completes
    public static Object awaitResult(TaskImpl task) throws InterruptedException, ExecutionException {
        // Refuses the main thread, where blocking on the latch below would stall the looper. It
        // also refuses a looper thread carrying the handler name tested next.
        DetailHost.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
        boolean isAlreadyComplete;
        // Completion is read under the task's lock. A task that is already done returns or throws
        // at once, without creating any listeners.
        synchronized (task.lock) {
            isAlreadyComplete = task.complete;
        }
        if (isAlreadyComplete) {
            return getTaskResult(task);
        }
        // One navigator is registered as the success, failure and cancel listener on the immediate
        // executor, so any of the three outcomes reaches it. Its payload is the latch awaited
        // below.
        Navigator navigator = new Navigator(8);
        ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
        ListenerEntry entry = new ListenerEntry((Executor) executor, (SuccessListener) navigator);
        TaskExecutor taskExecutor = task.listeners;
        taskExecutor.enqueue(entry);
        // Each registration is followed by flushIfComplete, so a task that finished between the
        // lock check and this point still reaches the navigator.
        task.flushIfComplete();
        task.addFailureListener(executor, navigator);
        taskExecutor.enqueue(new ListenerEntry((Executor) executor, (CanceledListener) navigator));
        task.flushIfComplete();
        ((CountDownLatch) navigator.payload).await();
        // Once the latch opens, the outcome is read the same way as on the fast path.
        return getTaskResult(task);
    }

    // Blocks the calling thread until the task completes or the timeout elapses
    public static Object awaitResultTimeout(TaskImpl task, long timeout) throws InterruptedException, ExecutionException, TimeoutException {
        // Follows the same flow as awaitResult, adding null checks on the task and on the fixed
        // millisecond unit, and bounding the wait.
        boolean isAlreadyComplete;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        DetailHost.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            throw new IllegalStateException("Must not be called on GoogleApiHandler thread.");
        }
        DetailHost.checkNotNull(task, "Task must not be null");
        DetailHost.checkNotNull(unit, "TimeUnit must not be null");
        synchronized (task.lock) {
            isAlreadyComplete = task.complete;
        }
        if (isAlreadyComplete) {
            return getTaskResult(task);
        }
        Navigator navigator = new Navigator(8);
        ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
        ListenerEntry entry = new ListenerEntry((Executor) executor, (SuccessListener) navigator);
        TaskExecutor taskExecutor = task.listeners;
        taskExecutor.enqueue(entry);
        task.flushIfComplete();
        task.addFailureListener(executor, navigator);
        taskExecutor.enqueue(new ListenerEntry((Executor) executor, (CanceledListener) navigator));
        task.flushIfComplete();
        // await returns false when the time runs out before the latch opens. Only this wait ends,
        // with TimeoutException; the task itself keeps running and is not canceled. For example, a
        // timeout of 500 waits at most about half a second.
        if (!((CountDownLatch) navigator.payload).await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getTaskResult(task);
    }

    public static void checkRadix(int radix) {
        // Valid radixes are 2 through 36 inclusive, so both 1 and 37 are rejected, with a message
        // that prints the allowed range.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange2(2, 36, 1));
        }
    }

    public static long[] concatLongArrays(long[]... arrays) {
        // Lengths are summed in a long, so a total past Integer.MAX_VALUE is caught instead of
        // wrapping. With no arrays given, the result is an empty array.
        long total = 0;
        for (long[] array : arrays) {
            total += array.length;
        }
        int length = (int) total;
        // Comparing the total with its int cast detects overflow. For example, two arrays of 2^30
        // elements give 2^31, whose cast is -2^31, so the argument check receives false.
        CommonUtils.checkArgumentLong(total == ((long) length),
                "the total number of elements (%s) in the arrays must fit in an int", total);
        long[] copy = new long[length];
        int fromIndex = 0;
        // Arrays are copied in argument order, each starting where the previous one ended. A null
        // array already fails with NullPointerException in the sizing loop.
        for (long[] array : arrays) {
            System.arraycopy(array, 0, copy, fromIndex, array.length);
            fromIndex += array.length;
        }
        return copy;
    }

    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        // Identical chars match at once; with ignoreCase false, nothing else matches.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Upper cases are compared first, then the lower cases of those upper cases. This also
        // catches letters whose upper-case forms differ but fold to the same lower case; 'a' and
        // 'A' already match on the first test.
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final Class toBoxedClass(ClassType type) {
        // The type must be a ClassReference, or the cast throws ClassCastException. Reference
        // types come back unchanged, and a primitive is swapped for its wrapper by name, so int
        // gives Integer.class and void gives Void.class.
        Class cls = ((ClassReference) type).getJavaClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "int":
                return Integer.class;
            case "void":
                return Void.class;
            case "float":
                return Float.class;
            case "short":
                return Short.class;
            case "boolean":
                return Boolean.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            default:
                return cls;
        }
    }

    public static TextParams createTextParams(AppTextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 the view's own metrics parameters are used as they are. Below that, the
        // parameters are assembled by hand from a new TextPaint built from the view's paint, with
        // first-strong LTR as the default heuristic.
        if (sdkInt >= 28) {
            return new TextParams(TextMetricsHelper.getTextMetricsParams(textView));
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = TextLayoutHelper.getBreakStrategy(textView);
        int hyphenationFrequency = TextLayoutHelper.getHyphenationFrequency(textView);
        // Password fields get left-to-right regardless of their other settings.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else if (sdkInt >= 28 && (textView.getInputType() & 15) == 3) {
            byte directionality = Character.getDirectionality(TextMetricsHelper.getDigitStrings(
                    LocaleSymbols.getInstance(TextViewDirections.getTextLocale(textView)))[0].codePointAt(0));
            textDirectionHeuristic = (directionality == 1 || directionality == 2) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        } else {
            // Text direction values 2 to 7 each pick a fixed heuristic, with 6 keeping the
            // first-strong-LTR default. Any other value falls back to the layout direction, where
            // 1 selects first-strong RTL.
            boolean rtl = TextViewDirections.getLayoutDirection(textView) == 1;
            switch (TextViewDirections.getTextDirection(textView)) {
                case 2:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    break;
                case 7:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (rtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        // The paint, the chosen heuristic, and the view's break strategy and hyphenation frequency
        // together form the result.
        return new TextParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }

    public static int hashLong(long key) {
        // Folds the high 32 bits onto the low 32 with XOR and keeps the low half, the same mixing
        // as Long.hashCode. For example, 1L << 32 hashes to 1, and -1L hashes to 0.
        return (int) (key ^ (key >>> 32));
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // isWhitespace covers tabs and line breaks but not no-break spaces, while isSpaceChar
        // covers Unicode space separators, including no-break spaces. Taking the union accepts
        // both kinds.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    // Parses and validates the ad configuration document; any violation throws IllegalArgumentException
    public static AdConfig parseAdConfig(long currentTime, String json) throws URISyntaxException, JSONException {
        // The size limit counts UTF-8 bytes, not chars, so a multibyte text near 262144 bytes
        // holds far fewer characters. The check runs before any JSON parsing.
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        if (bytes.length > 262144) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        JSONObject root = new JSONObject(json);
        // Missing or mistyped fields throw JSONException from the org.json getters, while
        // out-of-range values throw IllegalArgumentException. Only schemaVersion 1 or 2 passes,
        // and packageName must equal one fixed value.
        int schemaVersion = root.getInt("schemaVersion");
        if (!DataParsers.setOf(new String[]{"com.example.app", "com.example.app.accountpreview"}).contains("com.example.app")
                || 1 > schemaVersion || schemaVersion >= 3
                || !Intrinsics.areEqual(root.getString("packageName"), "com.lordavio.tv")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long issuedAt = root.getLong("issuedAt");
        long expiresAt = root.getLong("expiresAt");
        // Timing rules, in the units of currentTime: issuedAt may lie at most 30000 ahead,
        // expiresAt must be later than currentTime, and expiresAt - issuedAt must be 1 to 120000.
        // For example, currentTime 1000, issuedAt 20000 and expiresAt 100000 pass with a span of
        // 80000, while issuedAt 40000 would exceed 31000 and fail.
        if (issuedAt > currentTime + 30000 || expiresAt <= currentTime || 1 > (expiresAt - issuedAt) || (expiresAt - issuedAt) >= 120001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        AdFormat interstitial = AdFormat.INTERSTITIAL;
        // Version 1 describes a single interstitial placement at root level, with a fixed duration
        // of 5 and sources parsed for the interstitial format. The same enabled flag and interval
        // also become the config's top-level values.
        if (schemaVersion == 1) {
            int intervalEpisodes = root.getInt("intervalEpisodes");
            if (1 > intervalEpisodes || intervalEpisodes >= 101) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            boolean enabled = root.getBoolean("enabled");
            JSONArray sourcesJson = root.getJSONArray("sources");
            ArrayList sources = parseAdSources(sourcesJson, interstitial);
            AdPlacement placement = new AdPlacement(interstitial, enabled, intervalEpisodes, 5, sources);
            Map placements = MapUtils.mapOf(new Pair2(interstitial, placement));
            return new AdConfig(enabled, intervalEpisodes, expiresAt, sources, placements);
        }
        JSONArray placementsJson = root.getJSONArray("placements");
        EntryList entries = AdFormat.entries;
        // Version 2 needs exactly as many placements as there are AdFormat entries; a count
        // mismatch fails before any entry is read.
        if (placementsJson.length() != entries.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        IntRange range = RangeUtils.until(0, placementsJson.length());
        ArrayList placements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator rangeIterator = range.iterator();
        while (((IntRangeIterator) rangeIterator).hasMore) {
            JSONObject placementJson = placementsJson.getJSONObject(((IntRangeIterator) rangeIterator).nextInt());
            String id = placementJson.getString("id");
            AdFormat.Companion.getClass();
            // Each placement id is matched against the format ids by a linear scan. An unknown id
            // leaves matched null and fails with "Required value was null."
            Iterator formatIterator = entries.iterator();
            AdFormat matched = null;
            while (true) {
                if (!((ActiveStateIterator) formatIterator).hasNext()) {
                    break;
                }
                Object next = formatIterator.next();
                if (((AdFormat) next).id.equals(id)) {
                    matched = (AdFormat) next;
                    break;
                }
            }
            AdFormat format = matched;
            if (format == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int intervalEpisodes = placementJson.getInt("intervalEpisodes");
            int durationSeconds = placementJson.getInt("durationSeconds");
            // Interval must be 1 to 100 and duration 1 to 120, so 0 or 121 in either field fails.
            if (1 > intervalEpisodes || intervalEpisodes >= 101 || 1 > durationSeconds || durationSeconds >= 121) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            boolean enabled = placementJson.getBoolean("enabled");
            JSONArray sourcesJson = placementJson.getJSONArray("sources");
            ArrayList sources = parseAdSources(sourcesJson, format);
            placements.add(new AdPlacement(format, enabled, intervalEpisodes, durationSeconds, sources));
        }
        // Formats are collected in placement order for the set-size test below. Since the count
        // already equals the number of formats, a distinct set means each format appears exactly
        // once.
        ArrayList formats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(placements, 10));
        for (AdPlacement placement : (ArrayList<AdPlacement>) placements) {
            formats.add(placement.id);
        }
        // Every placement must name a distinct format
        if (ListUtils.toSet(formats).size() != placementsJson.length()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (AdPlacement placement : (ArrayList<AdPlacement>) placements) {
            // The first interstitial placement supplies the top-level interval and sources. The
            // enabled flag comes from the root's moduleEnabled field instead of from the
            // placement.
            if (placement.id == interstitial) {
                boolean moduleEnabled = root.getBoolean("moduleEnabled");
                int intervalEpisodes = placement.interval;
                ArrayList sources = placement.sources;
                int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(placements, 10));
                // The map is keyed by format and keeps placement order, with a capacity of at
                // least 16.
                Map byFormat = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object item : placements) {
                    byFormat.put(((AdPlacement) item).id, item);
                }
                return new AdConfig(moduleEnabled, intervalEpisodes, expiresAt, sources, byFormat);
            }
        }
        // Reached only when no placement carries the interstitial format.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // Collects "video_data" entries, descending into nested "cell_data" up to depth 4
    public static final void collectVideoItems(ArrayList items, JSONObject node, int depth) {
        // Depth counts from the caller's starting value: starting at 0, nodes at depths 0 through
        // 4 contribute, and deeper cells are ignored. Missing arrays count as empty. Items are
        // appended to the caller's list in visit order, with each node's own videos before its
        // children's.
        if (depth <= 4) {
            JSONArray videos = node.optJSONArray("video_data");
            items.addAll(u_2.o(videos == null ? new JSONArray() : videos));
            JSONArray cells = node.optJSONArray("cell_data");
            for (JSONObject cell : u_2.o(cells == null ? new JSONArray() : cells)) {
                collectVideoItems(items, cell, depth + 1);
            }
        }
    }

    public static final ArrayList parseAdSources(JSONArray sourcesJson, AdFormat format) throws URISyntaxException, JSONException {
        // At most 50 sources per placement, checked before any entry is parsed.
        if (sourcesJson.length() > 50) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        IntRange range = RangeUtils.until(0, sourcesJson.length());
        ArrayList sources = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator rangeIterator = range.iterator();
        while (((IntRangeIterator) rangeIterator).hasMore) {
            JSONObject sourceJson = sourcesJson.getJSONObject(((IntRangeIterator) rangeIterator).nextInt());
            String platform = sourceJson.getString("platform");
            // Platform and mode must come from fixed sets. Every platform other than "self" is
            // accepted only for the interstitial format, so any other format can carry only self
            // sources.
            if (!DataParsers.setOf(new String[]{"self", "ima", "pocket", "adset", "mango", "baiyi"}).contains(platform)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String mode = sourceJson.getString("mode");
            if (!DataParsers.setOf(new String[]{"test", "production"}).contains(mode)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!Intrinsics.areEqual(platform, "self") && format != AdFormat.INTERSTITIAL) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int weight = sourceJson.getInt("weight");
            // Weight must be 0 to 10000 inclusive; zero is allowed.
            if (weight < 0 || weight >= 10001) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONObject config = sourceJson.getJSONObject("config");
            // Every config key must be one of five fixed names; a single unknown key rejects the
            // whole document. Values are read with getString and kept in the order the keys were
            // iterated.
            Iterator<String> keys = config.keys();
            Sequence keySequence = Sequences.asSequence(keys);
            LinkedHashMap configMap = new LinkedHashMap<>();
            Iterator keyIterator = keySequence.iterator();
            while (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                String key = (String) next;
                if (!DataParsers.setOf(new String[]{"appId", "adUnitId", "channel", "format", "vastUrl"}).contains(key)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                configMap.put(next, config.getString(key));
            }
            // For this platform the vastUrl value must pass isSafeHttpsUrl. A missing value
            // becomes the empty string, which has no host and therefore fails.
            if (Intrinsics.areEqual(platform, "ima")) {
                String vastUrl = (String) configMap.get("vastUrl");
                if (vastUrl == null) {
                    vastUrl = "";
                }
                if (!isSafeHttpsUrl(vastUrl)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
            JSONArray creativesJson = sourceJson.getJSONArray("creatives");
            // At most 200 creatives per source.
            if (creativesJson.length() > 200) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            IntRange creativeRange = RangeUtils.until(0, creativesJson.length());
            ArrayList creatives = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(creativeRange, 10));
            Iterator creativeIterator = creativeRange.iterator();
            while (((IntRangeIterator) creativeIterator).hasMore) {
                JSONObject creativeJson = creativesJson.getJSONObject(((IntRangeIterator) creativeIterator).nextInt());
                String type = creativeJson.getString("type");
                if (!DataParsers.setOf(new String[]{"image", "video", "web"}).contains(type)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String url = creativeJson.getString("url");
                // Every creative URL must pass isSafeHttpsUrl. Web creatives may point at any such
                // host, while the other types face the stricter host and path test below.
                if (!isSafeHttpsUrl(url)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Media creatives must be served from the ad media path of the admin host
                if (!Intrinsics.areEqual(type, "web")) {
                    URI uri = new URI(url);
                    // The host is compared exactly as URI parses it, and the prefix test runs on
                    // the path returned by getPath.
                    if (!Intrinsics.areEqual(uri.getHost(), new URI("https://media.example").getHost())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    String path = uri.getPath();
                    if (!StringMatchers.startsWith(path, false, "/ad-media/")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }

                int creativeWeight = creativeJson.getInt("weight");
                int durationSeconds = creativeJson.getInt("durationSeconds");
                // Creative weight must be 0 to 10000 and duration 1 to 120.
                if (creativeWeight < 0 || creativeWeight >= 10001 || 1 > durationSeconds || durationSeconds >= 121) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String creativeId = creativeJson.getString("id");
                String title = creativeJson.getString("title");
                // Titles go through take with a limit of 80, and source names below with 60, so
                // long texts are kept in shortened form rather than rejected.
                String shortTitle = StringUtils.take(80, title);
                creatives.add(new AdCreative(creativeId, shortTitle, type, creativeWeight, durationSeconds, url));
            }
            // A repeated creative id within one source rejects the whole document. The first-seen
            // filter only feeds the size comparison, and the original list is what gets stored.
            // For example, ids a, b, a give 2 distinct against 3 parsed.
            HashSet seenCreativeIds = new HashSet<>();
            ArrayList distinctCreatives = new ArrayList<>();
            for (Object creative : creatives) {
                if (seenCreativeIds.add(((AdCreative) creative).id)) {
                    distinctCreatives.add(creative);
                }
            }
            if (distinctCreatives.size() != creatives.size()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String sourceId = sourceJson.getString("id");
            String name = sourceJson.getString("name");
            String shortName = StringUtils.take(60, name);
            sources.add(new AdSource(sourceId, platform, shortName, weight, mode, configMap, creatives));
        }
        // The same rule applies to source ids within one call. Ids can repeat across placements,
        // because each call checks only its own list.
        HashSet seenSourceIds = new HashSet<>();
        ArrayList distinctSources = new ArrayList<>();
        for (Object source : sources) {
            if (seenSourceIds.add(((AdSource) source).id)) {
                distinctSources.add(source);
            }
        }
        if (distinctSources.size() != sources.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return sources;
    }

    // Builds a "sha256/<base64>" pin from the certificate's public key
    public static String computePinHash(X509Certificate certificate) throws NoSuchAlgorithmException {
        // The pin is "sha256/" followed by the padded Base64 of a SHA-256 digest over the public
        // key's encoded form.
        StringBuilder builder = new StringBuilder("sha256/");
        TrieKey empty = TrieKey.EMPTY;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        int length = encoded.length;
        long size = encoded.length;
        int index = 0;
        // The full range of the encoded key, offset 0 to its length, is checked and taken as the
        // digest input; the hashed length comes from key.size().
        CommonUtils.checkOffsetBounds(size, 0, length);
        byte[] keyBytes = ArrayCopy.copyOfRange(encoded, 0, length);
        TrieKey key = new TrieKey(keyBytes);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(keyBytes, 0, key.size());
        byte[] digest = messageDigest.digest();
        new TrieKey(digest);
        byte[] table = Base64Alphabet.DEFAULT;
        // Base64-encode the digest with '=' padding
        byte[] out = new byte[(digest.length + 2) / 3 * 4];
        // The output size rounds up to whole 4-char groups, so a 32-byte SHA-256 digest gives (32
        // + 2) / 3 * 4 = 44 chars. end = 30 marks where the full 3-byte groups stop, leaving a
        // 2-byte tail.
        int end = digest.length - digest.length % 3;
        int outIndex = 0;
        // Each full 3-byte group becomes four 6-bit table indexes. Masking with 0xff before
        // shifting keeps a negative byte's sign bits out of the index, so 0xFF gives 255 >> 2 = 63
        // instead of -1.
        while (index < end) {
            byte first = digest[index];
            int thirdIndex = index + 2;
            byte second = digest[index + 1];
            index += 3;
            byte third = digest[thirdIndex];
            out[outIndex] = table[(first & 0xff) >> 2];
            out[outIndex + 1] = table[(first & 3) << 4 | (second & 0xff) >> 4];
            int lastIndex = outIndex + 3;
            out[outIndex + 2] = table[(second & 0xf) << 2 | (third & 0xff) >> 6];
            outIndex += 4;
            out[lastIndex] = table[third & 0x3f];
        }
        int remainder = digest.length - end;
        // A 2-byte tail yields three chars and one '=' (61), a 1-byte tail yields two chars and
        // two, and no tail adds nothing. With a SHA-256 digest the 2-byte branch always runs.
        if (remainder != 1) {
            if (remainder == 2) {
                byte first = digest[index];
                byte second = digest[index + 1];
                out[outIndex] = table[(first & 0xff) >> 2];
                int padIndex = outIndex + 2;
                out[outIndex + 1] = table[(first & 3) << 4 | (second & 0xff) >> 4];
                outIndex += 3;
                out[padIndex] = table[(second & 0xf) << 2];
                out[outIndex] = 61;
            }
        } else {
            byte first = digest[index];
            out[outIndex] = table[(first & 0xff) >> 2];
            int padIndex = outIndex + 2;
            out[outIndex + 1] = table[(first & 3) << 4];
            outIndex += 3;
            out[padIndex] = 61;
            out[outIndex] = 61;
        }
        // The output holds only table bytes and '=', so the result is "sha256/" followed by 44
        // characters ending in a single '='.
        return builder.append(new String(out, Charsets.UTF_8)).toString();
    }

    public static long readPcrTimestamp(ParsableByteArray packet, int startOfPacket, int pcrPid) {
        // Reads the MPEG transport stream header at startOfPacket and returns the 33-bit PCR base
        // from the adaptation field. Every rejection returns the same value, -9223372036854775807.
        packet.setPosition(startOfPacket);
        // Five bytes are needed: the 4-byte header plus the adaptation field length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // Rejects a packet whose transport error bit (0x800000) is set, or whose 13-bit PID in
        // header bits 8 to 20 differs from pcrPid.
        if ((0x800000 & header) != 0 || ((header & 0x1fff00) >> 8) != pcrPid) {
            return -9223372036854775807L;
        }
        // Requires the adaptation field flag 0x20, a field length of at least 7, seven more bytes,
        // and the PCR flag 0x10 in the flags byte. The tests short-circuit in order, so the read
        // position advances only as far as the first failing one.
        if (((header & 0x20) != 0) && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            packet.readBytes(pcrBytes, 0, 6);
            // The base is the first 32 bits shifted left once, plus the top bit of the fifth byte;
            // the rest of that byte and the sixth byte are dropped. For example, bytes 00 00 00 01
            // 80 give (1 << 1) | (0x80 >> 7) = 3.
            return (pcrBytes[0] & 0xffL) << 25
                    | (pcrBytes[1] & 0xffL) << 17
                    | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1
                    | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    // Downloads into a ".part" file, verifies size and checksum, then moves it into place
    public static void downloadPackage(InputStream inputStream, File file, AppUpdate update, SelectionCallback selectionCallback)
            throws IOException, NoSuchAlgorithmException {
        // update.size is the exact expected byte count, used for the overflow test here and again
        // for the size test in verifyFileChecksum.
        final long expectedLength = update.size;
        // Data goes to a sibling named after the target plus ".part" in the same directory, so the
        // final move stays on the same file system.
        File partFile = new File(file.getParentFile(), AppContext.concat(file.getName(), ".part"));
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        FileOutputStream outputStream;
        try {
            // If the part file cannot be opened, it is deleted and the error rethrown before
            // anything is read.
            outputStream = new FileOutputStream(partFile);
        } catch (Throwable th) {
            partFile.delete();
            throw th;
        }
        try {
            byte[] buffer = new byte[32768];
            long received = 0;
            int progress = -1;
            boolean finished = false;
            // The loop ends at end of stream or once the thread's interrupt flag is seen; the flag
            // is tested before each read.
            while (!Thread.currentThread().isInterrupted()) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    // At end of stream the descriptor is synced, so the written bytes reach the
                    // disk before the checksum and the move.
                    outputStream.getFD().sync();
                    finished = true;
                    break;
                }
                received += read;
                // Checked before writing, so bytes beyond update.size never reach the disk and
                // an oversized stream aborts at once.
                if (received > expectedLength) {
                    throw new IOException("安装包长度异常");
                }
                outputStream.write(buffer, 0, read);
                // The percentage is computed in long and reported only when it changes. For
                // example, with 1000 expected bytes, 333 received reports 33, and a later read
                // ending at 339 reports nothing new.
                int progress2 = (int) ((received * 100) / expectedLength);
                if (progress2 != progress) {
                    selectionCallback.b(Integer.valueOf(progress2));
                    progress = progress2;
                }
            }
            // Leaving the loop without reaching end of stream means the thread was interrupted,
            // which is reported as an IOException.
            if (!finished) {
                throw new IOException("下载已取消");
            }
        } catch (Throwable th) {
            // On any failure the stream is closed quietly with the original throwable, which is
            // then rethrown. The inner catch deletes the part file and rethrows that same
            // throwable.
            try {
                MediaUtils.closeQuietly(outputStream, th);
                throw th;
            } catch (Throwable failure) {
                partFile.delete();
                throw failure;
            }
        }
        try {
            // The stream is closed before verification, so the checksum reads the complete written
            // file.
            outputStream.close();
            if (!verifyFileChecksum(partFile, update)) {
                throw new IOException("安装包校验未通过，请重新下载");
            }
            // Only a file whose size and hash match is moved. The move is atomic and replaces any
            // existing target, so the target holds either the old file or the verified one. If the
            // move fails, the part file is deleted.
            Files.move(partFile.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (Throwable th) {
            partFile.delete();
            throw th;
        }
        partFile.delete();
    }

    // Groups the selector rows into filters, each prefixed with an "all" option when missing
    public static ArrayList buildRowSections(JSONObject root, boolean ranking) {
        // Sections are keyed by prefix plus type, and the map keeps first-seen order, which
        // becomes the order of the returned filters. Each value pairs a title with a growing
        // option list.
        LinkedHashMap sections = new LinkedHashMap<>();
        JSONArray rows;
        // A null root or a missing "inner_rows" array produces an empty filter list.
        if (root == null || (rows = root.optJSONArray("inner_rows")) == null) {
            rows = new JSONArray();
        }
        // Rows go through take with a limit of 16; index counts the rows read so far.
        Iterator rowIterator = ListUtils.take(u_2.o(rows), 16).iterator();
        int index = 0;
        while (rowIterator.hasNext()) {
            int nextIndex = index + 1;
            JSONObject row = (JSONObject) rowIterator.next();
            // The prefix keeps ranking keys apart from the others. A row without a type uses its
            // position, so a typeless third row in non-ranking mode gets the key "p:2".
            String prefix = ranking ? "bg:" : "p:";
            String type = u_2.t("type", row);
            if (type.length() == 0) {
                type = String.valueOf(index);
            }

            String key = prefix + type;
            String title;
            // In ranking mode a row of type "month" gets a fixed title. Otherwise the title is
            // row_name, with a fixed fallback when that is blank.
            if (ranking && Intrinsics.areEqual(u_2.t("type", row), "month")) {
                title = "榜单周期";
            } else {
                title = u_2.t("row_name", row);
                if (StringUtils.isBlank(title)) {
                    title = "分类";
                }
            }
            // Rows that share a key merge their options into the section of the first such row,
            // whose title is kept.
            Object section = sections.get(key);
            if (section == null) {
                ArrayList options = new ArrayList<>();
                Pair2 pair = new Pair2(title, options);
                sections.put(key, pair);
                section = pair;
            }

            Collection options = (List) ((Pair2) section).second;
            JSONArray items = row.optJSONArray("items");
            if (items == null) {
                items = new JSONArray();
            }

            // Items in each row go through take with a limit of 160.
            for (JSONObject item : (List<JSONObject>) ListUtils.take(u_2.o(items), 160)) {
                String showName = u_2.t("show_name", item);
                String itemId = u_2.t("selector_item_id", item);
                String year;
                // In ranking mode, the year is the text DataParsers.matchAt finds for the 20xx
                // pattern in row_name, starting at index 0; with no match there is no year.
                if (ranking) {
                    Pattern pattern = Pattern.compile("20[0-9]{2}");
                    String rowName = u_2.t("row_name", row);
                    Matcher matcher = pattern.matcher(rowName);
                    MatchResult match = DataParsers.matchAt(matcher, 0, rowName);
                    if (match != null) {
                        year = match.matcher.group();
                    } else {
                        year = null;
                    }
                } else {
                    year = null;
                }

                // With a year present, a show name containing 月 gets the year and 年 in front. For
                // example, row_name "2024 榜单" with show_name "3月" gives "2024年3月".
                String label = year != null && StringUtils.containsText(showName, "月", false) ? year + "年" + showName : showName;
                // An option needs a non-blank show name, an id of at most 100 chars, and no comma
                // in the id; any other item is dropped silently.
                if (!StringUtils.isBlank(showName) && itemId.length() <= 100 && !StringUtils.containsChar(itemId, ',')) {
                    options.add(new DiscoverOption(itemId, label));
                }
            }
            index = nextIndex;
        }

        ArrayList filters = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
            String key = (String) entry.getKey();
            Pair2 value = (Pair2) entry.getValue();
            Iterable options = (Iterable) value.second;
            // Within a section, the first option for each id wins and later duplicates are
            // dropped.
            HashSet seenIds = new HashSet<>();
            List distinctOptions = new ArrayList<>();
            for (Object option : options) {
                if (seenIds.add(((DiscoverOption) option).id)) {
                    distinctOptions.add(option);
                }
            }
            DiscoverFilter filter;
            // A section left with no options produces no filter.
            if (distinctOptions.isEmpty()) {
                filter = null;
            } else {
                String title = (String) value.first;
                // If no option already has the empty id, one with the empty id and a fixed label
                // is put first. Every filter therefore carries exactly one empty-id option.
                boolean hasAllOption = false;
                for (Object option : distinctOptions) {
                    if (((DiscoverOption) option).id.length() == 0) {
                        hasAllOption = true;
                        break;
                    }
                }
                if (!hasAllOption) {
                    distinctOptions = ListUtils.plus(ListFactory.listOf(new DiscoverOption("", "不限")), distinctOptions);
                }
                filter = new DiscoverFilter(key, title, new ArrayList(distinctOptions));
            }
            if (filter != null) {
                filters.add(filter);
            }
        }
        return filters;
    }

    // Drops marks that the current result replaces, then adds the current mark and sorts
    public static final List filterOutCurrent(CollectionSyncResult updatedResult, List marks) {
        // A mark is dropped only if it shares the current series and one more condition holds: the
        // result kind is FAVORITE, the current episode id is empty, the episode ids match, or the
        // stored episode id is empty. For example, with current S/E2 and a non-favorite kind, S/E1
        // and T/E2 stay while S/E2 and S/"" go.
        AccountMark current = updatedResult.mark;
        ArrayList remaining = new ArrayList<>();
        Iterator iterator = marks.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AccountMark accountMark = (AccountMark) next;
            SeriesInfo series = accountMark.series;
            String episodeId = accountMark.episodeId;
            String seriesId = series.id;
            String currentEpisodeId = current.episodeId;
            if (Intrinsics.areEqual(seriesId, current.series.id)
                    && (updatedResult.kind == ActionType.FAVORITE || currentEpisodeId.length() == 0
                    || Intrinsics.areEqual(episodeId, currentEpisodeId) || episodeId.length() == 0)) {
                continue;
            }
            remaining.add(next);
        }
        // The current mark is appended once and the list sorted with SortComparator(15). The input
        // list is only read here.
        return ListUtils.sortedWith(ListUtils.plusElement(remaining, current), new SortComparator(15));
    }

    // Accepts only public https URLs on the default port without user info
    public static boolean isSafeHttpsUrl(String url) {
        Object result;
        try {
            // URI syntax errors, and any other Throwable, land in the catch and end as false.
            URI uri = new URI(url);
            String host = uri.getHost();
            // A missing host becomes empty, which contains no dot and fails. Lowercasing with
            // Locale.ROOT makes the suffix tests case-insensitive under any default locale.
            String lowerCase = (host == null ? "" : host).toLowerCase(Locale.ROOT);
            boolean safe;
            if (url.length() <= 2048 && Intrinsics.areEqual(uri.getScheme(), "https") && uri.getUserInfo() == null
                    && (uri.getPort() == -1 || uri.getPort() == 443) && StringUtils.containsChar(lowerCase, '.')) {
                Pattern compile = Pattern.compile("[0-9.]+");
                if (!compile.matcher(lowerCase).matches() && !StringUtils.containsChar(lowerCase, ':')
                        && !lowerCase.endsWith(".local") && !lowerCase.endsWith(".lan") && !lowerCase.endsWith(".internal")) {
                    safe = true;
                } else {
                    safe = false;
                }
            } else {
                safe = false;
            }
            result = safe;
        } catch (Throwable th) {
            result = u_2.f(th);
        }
        // result holds either the Boolean computed above or a Failure from the catch, and a
        // Failure maps to false.
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        // A negative height throws before anything changes.
        if (height < 0) {
            throw new IllegalArgumentException();
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the height is handed to the platform directly.
            TextMetricsHelper.setFirstBaselineHeight(textView, height);
            return;
        }
        // Top and ascent are negative offsets above the baseline, so height + top is the padding
        // that places the first baseline at height. With font padding the top is used, otherwise
        // the ascent. For example, height 40 with ascent -30 gives a top padding of 10; when
        // height is at most |top|, the padding is left unchanged.
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int top;
        if (FontPaddingHelper.getIncludeFontPadding(textView)) {
            top = fontMetrics.top;
        } else {
            top = fontMetrics.ascent;
        }
        if (height > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static void setLastBaselineToBottomHeight(TextView textView, int height) {
        if (height < 0) {
            throw new IllegalArgumentException();
        }
        // Bottom and descent are positive offsets below the baseline, so the bottom padding
        // becomes height - bottom, on every API level. For example, height 20 with descent 8 gives
        // 12; when height is at most that offset, the padding is left unchanged.
        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int bottom;
        if (FontPaddingHelper.getIncludeFontPadding(textView)) {
            bottom = fontMetrics.bottom;
        } else {
            bottom = fontMetrics.descent;
        }
        if (height > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - bottom);
        }
    }

    // Checks the file's size and lowercase hex SHA-256 against the update metadata
    public static boolean verifyFileChecksum(File file, AppUpdate update) throws IOException, NoSuchAlgorithmException {
        // A missing file, a non-regular file, or one whose length differs from update.size returns
        // false without being read.
        if (file.isFile() && file.length() == update.size) {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // The file is read in 32768-byte chunks, and only the bytes actually read are fed
                // to the digest.
                byte[] buffer = new byte[32768];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable th) {
                // On a read error the stream is closed quietly with that error, which is then
                // rethrown.
                MediaUtils.closeQuietly(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            // Each digest byte becomes two lowercase hex digits, 64 chars for SHA-256; Formatter
            // treats a negative byte as unsigned, so (byte) -1 gives "ff". The final comparison is
            // exact, so the stored hash must be lowercase hex to match.
            byte[] digest = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = 0;
            for (byte b : digest) {
                if (++count > 1) {
                    builder.append("");
                }
                builder.append(String.format("%02x", b));
            }
            builder.append("");
            return Intrinsics.areEqual(builder.toString(), update.sha256);
        }
        return false;
    }

    /**
     * Abstract hooks taking a future or a waiter, whose bodies concrete subclasses supply; none of
     * the static methods above calls them.
     */
    public abstract boolean compareAndSetListeners(ResolvableFuture future, FutureListener expect, FutureListener update);

    public abstract boolean compareAndSetValue(ResolvableFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(ResolvableFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract void setNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void setThread(FutureWaiter waiter, Thread thread);
}
