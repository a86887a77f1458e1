/*
 * Holds static helpers for several unrelated jobs: argument and index checks that throw formatted
 * exceptions, rebuilding a backup from a map of raw values, loading the WebView support-library
 * glue, parsing media types, driving an HTML parse, reading font-family XML resources, extracting
 * a URL host, stripping subtitle size spans and scraping a comic ranking page. The backup path
 * runs through parseProgress, which relies on getJsonArray, getList and getStringSet. Those three
 * helpers turn a missing or malformed value into an empty result rather than an exception, so one
 * bad field does not lose the rest. The ranking scraper needs the parsed Document and the raw text
 * of the same page, and both must describe the requested page number. Font parsing uses parseTabs
 * and skipSubtree on one shared XmlPullParser, so each step depends on where the previous one left
 * the parser.
 */
package util;

import app.AppContext;

import bounds.Ranges;

import collect.IntStack;

import com.google.ads.interactivemedia.v3.impl.u_2;

import compat.Reflection;

import font.FamilyEntry;
import font.FontEntry;
import font.FontFamilyList;
import font.ProviderEntry;
import font.TypedArrayHelper;

import helpers.SharedUtils;

import html.Document;
import html.Source;
import html.TextView2;

import http.CookieBuilder;
import http.HttpConstants;
import http.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

import lists.ElementsStreams;
import app.sync.EmptyLists;
import app.sync.EmptySets;
import app.sync.LibraryDefaults;
import app.sync.ListUtils;
import app.sync.MapUtils;
import lists.ValueList;

import parser.CharacterState;
import parser.ParseState;
import parser.ParserStep;
import parser.Sink;
import parser.TagState;
import parser.TokenHolder;
import parser.Tokenizer;
import parser.TreeBuilder;
import parser.TreeConfig;

import platform.SdkInfo;

import query.AttributeMatcher;
import query.ElementList;
import query.MatchPredicate;

import ranges.IntRange;
import ranges.IntRangeIterator;

import regex.RegexUtils;

import res.FontStyleables;

import result.Failure;
import result.KeyValuePair;

import sequences.Sequences;

import app.series.BackupData;
import app.series.BackupProgress;
import app.series.BackupSettings;
import app.series.CacheKey;
import app.series.CatalogPage;
import app.series.ComicRanking;
import app.series.FrameMode;
import app.series.JsonValueMapper;
import app.series.PlaybackSpeed;
import app.series.RankStats;
import app.series.RecentSearch;
import app.series.RecommendationPref;
import app.series.RouterDataParser;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;
import app.series.SyncUtils;
import app.series.VideoQualities;

import web.session.JavaScriptSessionService;

import strings.NumberParsing;
import strings.StringMatchers;
import strings.StringUtils;

import subtitle.CueBuilder;

import app.ui.SwitchTransform;

import webview.support.PlatformWebViewCalls;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Xml;
import android.webkit.WebView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CommonUtils {
    /**
     * Attaches throwable to target as a suppressed exception, unless both are the same object,
     * since Throwable.addSuppressed rejects self-suppression. When SdkInfo.SDK_INT is known and
     * below 19, the reflective handle is used, and nothing happens if that handle is null.
     * Otherwise, including when the SDK level is null, addSuppressed is called directly. Any
     * failure, including checked reflection exceptions, is rethrown unchanged through rethrow.
     */
    public static void addSuppressedSafely(final Throwable target, final Throwable throwable) {
        try {
            Intrinsics.checkNotNullParameter(target, "<this>");
            Intrinsics.checkNotNullParameter(throwable, "exception");
            if (target != throwable) {
                final Integer sdkInt = SdkInfo.SDK_INT;
                // A null SDK level is not treated as old and falls through to the direct call in
                // the else branch.
                if (sdkInt != null && sdkInt.intValue() < 19) {
                    // Older platforms only expose addSuppressed through reflection
                    final Method addSuppressed = Reflection.ADD_SUPPRESSED;
                    if (addSuppressed != null) {
                        addSuppressed.invoke(target, throwable);
                        return;
                    }
                }
                else {
                    target.addSuppressed(throwable);
                }
            }
        }
        catch (Throwable thrown) {
            // rethrow lets checked exceptions such as InvocationTargetException escape although
            // this method declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Compares n3 bytes of array, starting at offset n, with array2, starting at offset n2, and
     * returns false at the first difference. A count of zero or less returns true. No bounds are
     * checked here, so an out-of-range offset fails with ArrayIndexOutOfBoundsException. For
     * example, offsets 1 and 0 with count 2 compare a[1] with b[0], then a[2] with b[1].
     */
    public static final boolean regionMatches(final int n, final int n2, final int n3, final byte[] array, final byte[] array2) {
        Intrinsics.checkNotNullParameter(array, "a");
        Intrinsics.checkNotNullParameter(array2, "b");
        for (int i = 0; i < n3; ++i) {
            if (array[i + n] != array2[i + n2]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the message template for an index n measured against size n2; callers use it only
     * after the index has already failed a check. A negative index selects the "must not be
     * negative" template. A non-negative size selects the "greater than size" template. A negative
     * size with a non-negative index throws IllegalArgumentException instead of returning a
     * message.
     */
    public static String formatIndexError(final String s, final int n, final int n2) {
        if (n < 0) {
            return u_2.n("%s (%s) must not be negative", s, n);
        }
        if (n2 >= 0) {
            return u_2.n("%s (%s) must not be greater than size (%s)", s, n, n2);
        }
        throw new IllegalArgumentException(AppContext.withPrefix(n2, "negative size: "));
    }

    /**
     * Throws IllegalArgumentException, with s used as the template and n as its argument, only
     * when the condition b is false.
     */
    public static void checkArgumentLong(final boolean b, final String s, final long n) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException(u_2.n(s, Long.valueOf(n)));
    }

    /**
     * Accepts exactly 0 <= n < n2. A negative size paired with a non-negative index is reported as
     * an IllegalArgumentException; every other failure is an IndexOutOfBoundsException. For
     * example, (5, 3) fails the range test, has a non-negative size, and uses the "must be less
     * than size" template with 5 and 3.
     */
    public static void checkElementIndex(final int n, final int n2) {
        if (n >= 0 && n < n2) {
            return;
        }
        if (n >= 0 && n2 < 0) {
            throw new IllegalArgumentException(AppContext.withPrefix(n2, "negative size: "));
        }
        throw new IndexOutOfBoundsException((n < 0) ? u_2.n("%s (%s) must not be negative", "index", n) : u_2.n("%s (%s) must be less than size (%s)", "index", n, n2));
    }

    /**
     * Zero passes. For s "count" and n -1, the message is "count (-1) must be >= 0".
     */
    public static void checkNonNegativeLong(final long n, final String s) {
        if (n >= 0L) {
            return;
        }
        throw new IllegalArgumentException(s + " (" + n + ") must be >= 0");
    }

    /**
     * Checks that offset n2 and byteCount n3 fit inside size n. OR-ing the two values gives a
     * negative result when either sign bit is set, so one test catches both negatives. Comparing n
     * - n2 against n3, rather than n2 + n3 against n, cannot overflow. For example, size 10,
     * offset 4 and count 7 give 10 - 4 = 6 < 7, which throws.
     */
    public static final void checkOffsetBounds(final long n, final long n2, final long n3) {
        if ((n2 | n3) < 0L || n2 > n || n - n2 < n3) {
            throw new ArrayIndexOutOfBoundsException("size=" + n + " offset=" + n2 + " byteCount=" + n3);
        }
    }

    /**
     * A position may equal the size, one past the last element, unlike checkElementIndex. For
     * example, (3, 3) passes and (4, 3) throws.
     */
    public static void checkPositionIndex(final int n, final int n2) {
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(formatIndexError("index", n, n2));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames the start index first if it lies
     * outside [0, size], then the end index, and otherwise reports end before start. For example,
     * (5, 3, 10) passes both single checks and reports that end index 3 is less than start index
     * 5.
     */
    public static void checkPositionIndexes(final int n, final int n2, final int n3) {
        if (n < 0 || n2 < n || n2 > n3) {
            throw new IndexOutOfBoundsException((n < 0 || n > n3) ? formatIndexError("start index", n, n3) : ((n2 < 0 || n2 > n3) ? formatIndexError("end index", n2, n3) : u_2.n("end index (%s) must not be less than start index (%s)", Integer.valueOf(n2), Integer.valueOf(n))));
        }
    }

    /**
     * Orders null before any non-null value. Identical references, including two nulls, compare as
     * 0 without calling compareTo. Otherwise the first argument's compareTo decides.
     */
    public static int compareNullable(final Comparable comparable, final Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Rebuilds a SeriesLibrary from a map whose list-like values are JSON text and whose settings
     * are boxed primitives. Each field falls back to a default on its own, so a malformed field
     * never aborts the whole restore. The result pairs the BackupData with the favorite-updates
     * map.
     */
    public static SeriesLibrary parseProgress(final Map map) {
        // getJsonArray returns an empty array for a missing or malformed "progress" string, so
        // this loop then runs zero times.
        final JSONArray jsonArray = getJsonArray("progress", map);
        final IntRange intRangeUntil = Ranges.intRangeUntil(0, jsonArray.length());
        final ArrayList<BackupProgress> list = new ArrayList<BackupProgress>();
        final Iterator rangeIterator = intRangeUntil.iterator();
        while (((IntRangeIterator) rangeIterator).hasNext) {
            final int i = ((IntRangeIterator) rangeIterator).nextInt();
            Object o;
            try {
                // getJSONObject, getString, getInt and getLong throw on missing or mistyped keys,
                // so such an entry lands in the catch and is dropped whole. Only "completed" is
                // optional and defaults to false through optBoolean.
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final JSONObject jsonObject2 = jsonObject.getJSONObject("series");
                Intrinsics.checkNotNullExpressionValue(jsonObject2, "getJSONObject(...)");
                final String stringOrEmpty = u_2.t("id", jsonObject2);
                final String stringOrEmpty2 = u_2.t("title", jsonObject2);
                final String stringOrEmpty3 = u_2.t("cover", jsonObject2);
                final String stringOrEmpty4 = u_2.t("description", jsonObject2);
                final String stringOrEmpty5 = u_2.t("badge", jsonObject2);
                final String stringOrEmpty6 = u_2.t("tags", jsonObject2);
                final SeriesInfo seriesInfo = new SeriesInfo(stringOrEmpty, stringOrEmpty2, stringOrEmpty3, stringOrEmpty4, stringOrEmpty5, stringOrEmpty6);
                final String string = jsonObject.getString("episodeId");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                o = new BackupProgress(seriesInfo, string, jsonObject.getInt("episodeIndex"), jsonObject.getLong("position"), jsonObject.getLong("duration"), jsonObject.optBoolean("completed"), jsonObject.getLong("updatedAt"));
            }
            catch (Throwable failure) {
                o = u_2.f(failure);
            }
            // A Failure result becomes null and is skipped, so the list keeps the input order of
            // the valid entries only.
            final BackupProgress backupProgress = (BackupProgress) (o instanceof Failure ? null : o);
            if (backupProgress != null) {
                list.add(backupProgress);
            }
        }
        Object parsed;
        try {
            final Object value = map.get("favoriteUpdates");
            final String s = (value instanceof String) ? ((String) value) : null;
            parsed = new JSONObject(s == null ? "{}" : s);
        }
        catch (Throwable failure) {
            parsed = u_2.f(failure);
        }
        final JSONObject emptyObject = new JSONObject();
        final JSONObject jsonObject3 = (JSONObject) (parsed instanceof Failure ? emptyObject : parsed);
        final Iterator<String> keys = jsonObject3.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        final JsonValueMapper jsonValueMapper = new JsonValueMapper(jsonObject3, 4);
        final kotlin.sequences.Sequence sequence = Sequences.mapNotNull(Sequences.asSequence(keys), jsonValueMapper);
        // The LinkedHashMap keeps the key order of the sequence. If two pairs share a first
        // component, the later one wins through put.
        final Map destination = new LinkedHashMap();
        final Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            // JsonValueMapper 4 makes plain pairs (K1.a_2: g first, h second).
            final K1.a_2 pair = (K1.a_2) iterator.next();
            destination.put(pair.g, pair.h);
        }
        // Zero entries use the shared EMPTY_MAP, one entry is rewrapped through
        // MapUtils.singleton, and larger maps are used as built.
        final int size = destination.size();
        Map destination2;
        if (size != 0) {
            if (size != 1) {
                destination2 = destination;
            }
            else {
                destination2 = MapUtils.singleton(destination);
            }
        }
        else {
            destination2 = LibraryDefaults.EMPTY_MAP;
        }
        final List resolutions = VideoQualities.RESOLUTIONS;
        // A missing or non-numeric quality means 1080. A number is truncated with intValue and
        // kept only if RESOLUTIONS contains it. For example, 720.9 becomes 720 and is kept if 720
        // is listed, while 999 falls back to 1080.
        final Object value2 = map.get("quality");
        final Number n = (value2 instanceof Number) ? ((Number) value2) : null;
        final int quality = (n != null) ? n.intValue() : 1080;
        Integer n2 = quality;
        if (!VideoQualities.RESOLUTIONS.contains(quality)) {
            n2 = null;
        }
        int intValue;
        if (n2 != null) {
            intValue = n2;
        }
        else {
            intValue = 1080;
        }
        final List speeds = PlaybackSpeed.speeds;
        // A missing or non-numeric speed starts at 1.0f, and every value is then passed through
        // PlaybackSpeed.coerceSpeed before use.
        final Object value3 = map.get("playbackSpeed");
        final Number n4 = (value3 instanceof Number) ? ((Number) value3) : null;
        float floatValue;
        if (n4 != null) {
            floatValue = n4.floatValue();
        }
        else {
            floatValue = 1.0f;
        }
        final float coerceSpeed = PlaybackSpeed.coerceSpeed(floatValue);
        final Object value4 = map.get("autoNext");
        final Boolean b = (value4 instanceof Boolean) ? ((Boolean) value4) : null;
        // autoNext defaults to true; only an actual Boolean in the map overrides it.
        boolean booleanValue = true;
        if (b != null) {
            booleanValue = b;
        }
        // Takes the first CacheKey in CacheKey.all whose key equals the stored string. A null or
        // unknown string matches nothing, because equals(null) is false, and falls back to COMIC.
        final Object value5 = map.get("contentType");
        final String s2 = (value5 instanceof String) ? ((String) value5) : null;
        CacheKey.Companion.getClass();
        final ValueList all = CacheKey.all;
        final Iterator iterator2 = all.iterator();
        Object o5;
        while (true) {
            if (!iterator2.hasNext()) {
                o5 = null;
                break;
            }
            final Object next = iterator2.next();
            if (!((CacheKey) next).key.equals(s2)) {
                continue;
            }
            o5 = next;
            break;
        }
        Object o6 = o5;
        if (o5 == null) {
            o6 = CacheKey.COMIC;
        }
        // Matches the stored text against FrameMode names with exact, case-sensitive equality; a
        // miss or null yields FIT.
        final Object value6 = map.get("frameMode");
        final String s3 = (value6 instanceof String) ? ((String) value6) : null;
        FrameMode.Companion.getClass();
        final ValueList all2 = FrameMode.all;
        final Iterator iterator3 = all2.iterator();
        Object o7;
        while (true) {
            if (!iterator3.hasNext()) {
                o7 = null;
                break;
            }
            final Object next2 = iterator3.next();
            if (!Intrinsics.areEqual(((FrameMode) next2).name(), s3)) {
                continue;
            }
            o7 = next2;
            break;
        }
        Object o8 = o7;
        if (o7 == null) {
            o8 = FrameMode.FIT;
        }
        final Object value7 = map.get("recommendationPreference");
        final String s4 = (value7 instanceof String) ? ((String) value7) : null;
        RecommendationPref.Companion.getClass();
        // s4 may be null here; resolving it is left entirely to SyncUtils.findByKey.
        final RecommendationPref recommendationPref = SyncUtils.findByKey(s4);
        final BackupSettings backupSettings = new BackupSettings(intValue, coerceSpeed, booleanValue, (CacheKey) o6, (FrameMode) o8, recommendationPref);
        // favorites, later and likes are JSON text decoded by getList. watched and hidden must
        // already be Set objects in the map, because getStringSet does not parse JSON.
        final ArrayList list2 = getList("favorites", map);
        final Set stringSet = getStringSet("watched", map);
        final Object value8 = map.get("searches");
        final String s5 = (value8 instanceof String) ? ((String) value8) : null;
        Object searches;
        try {
            String random2;
            // A missing or non-String searches value parses as an empty array.
            if ((random2 = s5) == null) {
                random2 = "[]";
            }
            final JSONArray jsonArray2 = new JSONArray(random2);
            final IntRange intRangeUntil2 = Ranges.intRangeUntil(0, jsonArray2.length());
            final ArrayList<RecentSearch> list3 = new ArrayList<RecentSearch>();
            final Iterator rangeIterator2 = intRangeUntil2.iterator();
            while (((IntRangeIterator) rangeIterator2).hasNext) {
                // optJSONObject yields null for elements that are not objects, and those elements
                // are skipped.
                final JSONObject optJSONObject = jsonArray2.optJSONObject(((IntRangeIterator) rangeIterator2).nextInt());
                RecentSearch recentSearch;
                if (optJSONObject != null) {
                    final String query = optJSONObject.optString("query");
                    Intrinsics.checkNotNullExpressionValue(query, "optString(...)");
                    // The query is trimmed before validation. A search is kept only when the
                    // trimmed text has 1 to 80 characters and its "type" equals some CacheKey key.
                    // For example, "  abc  " is kept as "abc", while an 81-character query or an
                    // unknown type is dropped. "all" defaults to false.
                    final String trim = StringUtils.trim(query).toString();
                    final Iterator iterator4 = all.iterator();
                    Object o9;
                    while (true) {
                        if (!iterator4.hasNext()) {
                            o9 = null;
                            break;
                        }
                        final Object next3 = iterator4.next();
                        if (!((CacheKey) next3).key.equals(optJSONObject.optString("type"))) {
                            continue;
                        }
                        o9 = next3;
                        break;
                    }
                    final CacheKey cacheKey = (CacheKey) o9;
                    if (trim.length() != 0 && trim.length() <= 80 && cacheKey != null) {
                        recentSearch = new RecentSearch(trim, cacheKey, optJSONObject.optBoolean("all", false));
                    }
                    else {
                        recentSearch = null;
                    }
                }
                else {
                    recentSearch = null;
                }
                if (recentSearch != null) {
                    list3.add(recentSearch);
                }
            }
            // At most the first 20 valid searches survive, in input order.
            searches = ListUtils.take(ListUtils.toList(list3), 20);
        }
        catch (Throwable failure) {
            searches = u_2.f(failure);
        }
        Object m = searches;
        // Any throwable in the searches block, such as malformed JSON, discards even the entries
        // already collected and leaves an empty list.
        if (searches instanceof Failure) {
            m = EmptyLists.EMPTY;
        }
        // getList and getStringSet are called again here for later, hidden and likes, each with
        // its own fallbacks.
        return new SeriesLibrary(new BackupData(list2, list, stringSet, (List) m, backupSettings, getList("later", map), getStringSet("hidden", map), getList("likes", map)), destination2);
    }

    /**
     * Only a real Set stored under key s is read. Non-String members are dropped, and duplicates
     * collapse in toSet. A missing, null or non-Set value returns the shared EmptySets.EMPTY.
     */
    public static final Set getStringSet(final String s, final Map map) {
        final Object value = map.get(s);
        Set set = null;
        Set<Object> set2;
        if (value instanceof Set) {
            set2 = (Set<Object>) value;
        }
        else {
            set2 = null;
        }
        if (set2 != null) {
            final ArrayList<String> list2 = new ArrayList<String>();
            for (final Object next : set2) {
                if (!(next instanceof String)) {
                    continue;
                }
                list2.add((String) next);
            }
            set = ListUtils.toSet(list2);
        }
        if (set == null) {
            return EmptySets.EMPTY;
        }
        return set;
    }

    /**
     * Never throws on bad data. A missing or non-String value becomes "[]", and a parse failure
     * yields a new empty JSONArray.
     */
    public static final JSONArray getJsonArray(final String s, final Map map) {
        Object o3;
        try {
            final Object value = map.get(s);
            final String text = (value instanceof String) ? ((String) value) : null;
            o3 = new JSONArray(text == null ? "[]" : text);
        }
        catch (Throwable failure) {
            o3 = u_2.f(failure);
        }
        if (o3 instanceof Failure) {
            o3 = new JSONArray();
        }
        return (JSONArray) o3;
    }

    /**
     * Every element must be a JSON object. getJSONObject throws for any other element, and that
     * element is skipped, while the rest are returned in order.
     */
    public static final ArrayList getList(final String s, final Map map) {
        final JSONArray jsonArray = getJsonArray(s, map);
        final IntRange intRangeUntil = Ranges.intRangeUntil(0, jsonArray.length());
        final ArrayList<SeriesInfo> list = new ArrayList<SeriesInfo>();
        final Iterator rangeIterator = intRangeUntil.iterator();
        while (((IntRangeIterator) rangeIterator).hasNext) {
            final int i = ((IntRangeIterator) rangeIterator).nextInt();
            Object o2;
            try {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                o2 = new SeriesInfo(u_2.t("id", jsonObject), u_2.t("title", jsonObject), u_2.t("cover", jsonObject), u_2.t("description", jsonObject), u_2.t("badge", jsonObject), u_2.t("tags", jsonObject));
            }
            catch (Throwable failure) {
                o2 = u_2.f(failure);
            }
            if (o2 instanceof Failure) {
                o2 = null;
            }
            final SeriesInfo seriesInfo = (SeriesInfo) o2;
            if (seriesInfo != null) {
                list.add(seriesInfo);
            }
        }
        return list;
    }

    /**
     * Loads the support-library glue class from the WebView provider's own class loader and
     * returns the result of its static factory method, cast to InvocationHandler. Reflection
     * errors on the pre-28 path are wrapped in RuntimeException. Errors from the final lookup and
     * call propagate as the declared checked exceptions.
     */
    public static InvocationHandler loadWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader webViewClassLoader;
        // From API 28 the platform exposes the WebView class loader directly. Older levels call
        // the hidden static WebView.getFactory and take the class loader of the object it returns.
        if (Build.VERSION.SDK_INT >= 28) {
            webViewClassLoader = PlatformWebViewCalls.getWebViewClassLoader();
        }
        else {
            Object invoke;
            try {
                final Method method = WebView.class.getDeclaredMethod("getFactory", (Class<?>[]) new Class[0]);
                method.setAccessible(true);
                invoke = method.invoke(null, new Object[0]);
            }
            catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            catch (InvocationTargetException ex) {
                throw new RuntimeException(ex);
            }
            catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
            webViewClassLoader = invoke.getClass().getClassLoader();
        }
        // Passing false to Class.forName loads the class without running its static initializer
        // until the method is invoked.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader).getDeclaredMethod("createWebViewProviderFactory", (Class<?>[]) new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * The type/subtype pattern only has to match a prefix, because lookingAt is used rather than a
     * full match. Parameters are then matched one after another from where that prefix ends. The
     * HttpConstants result keeps the original string and a flat array of alternating names and
     * values.
     */
    public static HttpConstants parseMediaType(final String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        final Matcher matcher = HttpConstants.TYPE_SUBTYPE.matcher(s);
        if (matcher.lookingAt()) {
            final String s2 = matcher.group(1);
            Intrinsics.checkNotNullExpressionValue(s2, "typeSubtype.group(1)");
            final Locale us = Locale.US;
            Intrinsics.checkNotNullExpressionValue(us, "US");
            Intrinsics.checkNotNullExpressionValue(s2.toLowerCase(us), "this as java.lang.String).toLowerCase(locale)");
            final String group = matcher.group(2);
            Intrinsics.checkNotNullExpressionValue(group, "typeSubtype.group(2)");
            Intrinsics.checkNotNullExpressionValue(group.toLowerCase(us), "this as java.lang.String).toLowerCase(locale)");
            final ArrayList<String> list = new ArrayList<String>();
            final Matcher matcher2 = HttpConstants.PARAMETER.matcher(s);
            int n = matcher.end();
            while (n < s.length()) {
                // Each iteration restricts the parameter matcher to the unread tail. Text that
                // cannot be matched at position n aborts with IllegalArgumentException, which
                // quotes the remainder.
                matcher2.region(n, s.length());
                if (matcher2.lookingAt()) {
                    final String group2 = matcher2.group(1);
                    // When the match has no name group, only the position advances and nothing is
                    // recorded.
                    if (group2 == null) {
                        n = matcher2.end();
                        continue;
                    }
                    String s3;
                    // The value comes from group 2, or from group 3 when group 2 did not take
                    // part. Only a group 2 value in single quotes and longer than two characters
                    // loses its quotes. For example, 'abc' becomes abc, while '' stays as it is.
                    if ((s3 = matcher2.group(2)) == null) {
                        s3 = matcher2.group(3);
                    }
                    else if (StringMatchers.startsWith(s3, false, "'") && s3.endsWith("'") && s3.length() > 2) {
                        s3 = s3.substring(1, s3.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(s3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    list.add(group2);
                    list.add(s3);
                    n = matcher2.end();
                }
                else {
                    final String substring = s.substring(n);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + substring + "\" for: \"" + s + "\"").toString());
                }
            }
            return new HttpConstants(s, list.toArray(new String[0]));
        }
        throw new IllegalArgumentException(("No subtype found for: \"" + s + "\"").toString());
    }

    public static void rejectLastBackStackEntry(final List list, final androidx.fragment.app.d_2 fragmentManager, final androidx.lifecycle.d_2 lifecycleOwner, final androidx.lifecycle.f_2 lifecycle) {
        if (list != null) {
            final int n2 = list.size() - 1;
            if (n2 < 0) {
                return;
            }
            ((androidx.lifecycle.a_2) list.get(n2)).getClass();
            throw null;
        }
    }

    /**
     * Parses input into a Document using a Sink that holds all tree-building state. The sink,
     * config and document are first linked to each other, and every insertion-mode field is reset
     * to its starting value. Steps are then fed to the sink until it sets finished.
     */
    public static Document parseHtmlDocument(final String input) {
        final Sink sink = new Sink();
        final StringReader reader = new StringReader(input);
        final TreeConfig treeConfig = new TreeConfig(sink);
        treeConfig.builder.getClass();
        final Document document = new Document();
        // The document and sink both point at the same TreeConfig, and the sink takes its settings
        // from that config.
        sink.document = document;
        document.config = treeConfig;
        sink.config = treeConfig;
        sink.settings = treeConfig.settings;
        final Tokenizer b = new Tokenizer(reader);
        sink.reader = b;
        treeConfig.errors.getClass();
        b.newlines = null;
        sink.lineOffsets = null;
        treeConfig.errors.getClass();
        sink.treeBuilder = new TreeBuilder(sink);
        // The sink's open-element stack is reused, cleared and presized to 32 entries. Later code
        // reads it through e to decide when parsing ends.
        final ArrayList e = sink.stack;
        e.clear();
        e.ensureCapacity(32);
        sink.finished = false;
        sink.tagSet = treeConfig.tagSet();
        sink.currentStep = sink.startTag = new TagState(2, sink);
        sink.state = ParseState.Initial;
        sink.originalState = null;
        sink.baseUriSet = false;
        sink.headElement = null;
        sink.formElement = null;
        sink.formattingElements = new ArrayList();
        sink.pendingCharacters = new ArrayList();
        sink.contextElement = null;
        sink.templateModes = new ArrayList();
        sink.endTag = new CharacterState(3, sink);
        sink.framesetOk = true;
        sink.fosterInserts = false;
        // Feed steps to the sink until the end-of-file step finds the stack empty
        while (!sink.finished) {
            // At this step an empty stack ends the loop. Otherwise processEof runs, and the loop
            // checks again on its next pass.
            if (sink.currentStep.type == 7) {
                if (e.isEmpty()) {
                    sink.finished = true;
                }
                else {
                    sink.processEof();
                }
            }
            else {
                // Runs the tree builder's driver until it reports done. If the holder's buffer
                // then has nothing pending, done is cleared and the fallback step is used instead
                // of the holder. The chosen step is processed and then reset so the same object
                // can be reused for the next step.
                final TreeBuilder c = sink.treeBuilder;
                final TokenHolder holder = c.holder;
                ParserStep f = holder;
                while (!c.done) {
                    c.driver.step(c, c.config);
                }
                if (!holder.buffer.hasPending()) {
                    c.done = false;
                    f = c.fallback;
                }
                sink.currentStep = f;
                sink.process(f);
                f.reset();
            }
        }
        // Cleanup runs only while a reader is still attached. It releases the tokenizer, the
        // builder and the stack storage, and trimToSize shrinks the stack's backing array.
        final Tokenizer b2 = sink.reader;
        if (b2 != null) {
            // Trim the offset stack to its used size before releasing the parser state
            final IntStack k = sink.lineOffsets;
            if (k != null) {
                final int[] a = k.values;
                final int length = a.length;
                final int b3 = k.size;
                if (length != b3) {
                    k.values = ((b3 == 0) ? IntStack.EMPTY : Arrays.copyOf(a, b3));
                }
            }
            b2.close();
            sink.reader = null;
            sink.lineOffsets = null;
            sink.treeBuilder = null;
            e.clear();
            e.trimToSize();
        }
        return sink.document;
    }

    /**
     * Reads a font-family resource, either as a provider-based entry or as a list of font entries.
     * The parser must sit before the first start tag: the loop advances to START_TAG (2), and
     * END_DOCUMENT (1) makes it throw. require then insists that this tag is named font-family.
     */
    public static FamilyEntry parseFontFamily(final XmlResourceParser xmlResourceParser, final Resources resources) throws IOException, XmlPullParserException {
        int next;
        do {
            next = xmlResourceParser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        xmlResourceParser.require(2, (String) null, "font-family");
        if (xmlResourceParser.getName().equals("font-family")) {
            // The family's attributes are read by index from FontStyleables.FONT_FAMILY. The
            // TypedArray is recycled before any child is read.
            final TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet((XmlPullParser) xmlResourceParser), FontStyleables.FONT_FAMILY);
            final String string = obtainAttributes.getString(0);
            final String string2 = obtainAttributes.getString(4);
            final String string3 = obtainAttributes.getString(5);
            final int resourceId = obtainAttributes.getResourceId(1, 0);
            final int integer = obtainAttributes.getInteger(2, 1);
            final int integer2 = obtainAttributes.getInteger(3, 500);
            final String string4 = obtainAttributes.getString(6);
            obtainAttributes.recycle();
            // When the strings at indexes 0, 4 and 5 are all present, the children are skipped up
            // to the family's END_TAG (3). The result is a ProviderEntry built from those strings,
            // the arrays from parseTabs for the resource at index 1, the integers at indexes 2 and
            // 3 (defaults 1 and 500) and the string at index 6.
            if (string != null && string2 != null && string3 != null) {
                while (xmlResourceParser.next() != 3) {
                    skipSubtree((XmlPullParser) xmlResourceParser);
                }
                return new ProviderEntry(new JavaScriptSessionService(string, string2, string3, parseTabs(resources, resourceId)), integer, integer2, string4);
            }
            final ArrayList<FontEntry> list = new ArrayList<FontEntry>();
            // Collects a FontEntry for each font child. Start tags with any other name are skipped
            // along with their whole subtree.
            while (xmlResourceParser.next() != 3) {
                if (xmlResourceParser.getEventType() != 2) {
                    continue;
                }
                if (xmlResourceParser.getName().equals("font")) {
                    final TypedArray obtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet((XmlPullParser) xmlResourceParser), FontStyleables.FONT);
                    int n;
                    // Each font attribute is read from a preferred index when a value is present
                    // there, otherwise from a fallback index: 8 or 1 (default 400), 6 or 2, 9 or 3
                    // (default 0), 7 or 4, and 5 or 0.
                    if (obtainAttributes2.hasValue(8)) {
                        n = 8;
                    }
                    else {
                        n = 1;
                    }
                    final int int1 = obtainAttributes2.getInt(n, 400);
                    int n2;
                    if (obtainAttributes2.hasValue(6)) {
                        n2 = 6;
                    }
                    else {
                        n2 = 2;
                    }
                    // Only a stored value of exactly 1 sets this flag; a missing value defaults to
                    // 0 and gives false.
                    final boolean b = 1 == obtainAttributes2.getInt(n2, 0);
                    int n3;
                    if (obtainAttributes2.hasValue(9)) {
                        n3 = 9;
                    }
                    else {
                        n3 = 3;
                    }
                    int n5;
                    if (obtainAttributes2.hasValue(7)) {
                        n5 = 7;
                    }
                    else {
                        n5 = 4;
                    }
                    final String string5 = obtainAttributes2.getString(n5);
                    final int int2 = obtainAttributes2.getInt(n3, 0);
                    int n6;
                    if (obtainAttributes2.hasValue(5)) {
                        n6 = 5;
                    }
                    else {
                        n6 = 0;
                    }
                    final int resourceId2 = obtainAttributes2.getResourceId(n6, 0);
                    final String string6 = obtainAttributes2.getString(n6);
                    obtainAttributes2.recycle();
                    while (xmlResourceParser.next() != 3) {
                        skipSubtree((XmlPullParser) xmlResourceParser);
                    }
                    list.add(new FontEntry(int1, int2, resourceId2, string6, string5, b));
                }
                else {
                    skipSubtree((XmlPullParser) xmlResourceParser);
                }
            }
            // A family with no usable font children returns null rather than an empty list.
            if (list.isEmpty()) {
                return null;
            }
            return new FontFamilyList(list.toArray(new FontEntry[0]));
        }
        else {
            skipSubtree((XmlPullParser) xmlResourceParser);
            return null;
        }
    }

    /**
     * Returns the host of s parsed as a URL, or "" in every rejected case. Input longer than 4096
     * characters is not parsed. A parse that throws IllegalArgumentException, an invalid result,
     * or any username or password also gives "". For example, a URL carrying user:pass@ before the
     * host yields "".
     */
    public static final String extractHost(final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        String host = "";
        if (s.length() <= 4096) {
            HttpUrl build;
            try {
                final CookieBuilder cookieBuilder = new CookieBuilder();
                cookieBuilder.parse(null, s);
                build = cookieBuilder.build();
            }
            catch (IllegalArgumentException ex) {
                build = null;
            }
            if (build != null) {
                if (build.valid && build.username.length() == 0 && build.password.length() == 0) {
                    host = build.host;
                }
            }
        }
        return host;
    }

    /**
     * Resource id 0 and an empty array both return an empty list. Each string is Base64-decoded
     * with flag 0 (DEFAULT). The result is a list of groups, each a list of decoded byte arrays.
     * The TypedArray is recycled in finally, so the early return for length 0 also releases it.
     */
    public static List parseTabs(final Resources resources, final int n) {
        if (n == 0) {
            return Collections.EMPTY_LIST;
        }
        final TypedArray obtainTypedArray = resources.obtainTypedArray(n);
        try {
            final int length = obtainTypedArray.length();
            if (length == 0) {
                return Collections.EMPTY_LIST;
            }
            final ArrayList<ArrayList<byte[]>> list = new ArrayList<ArrayList<byte[]>>();
            // When the first item's type code is 1, every item is read as a reference to its own
            // string array, one group per reference, and items whose id is 0 are skipped.
            // Otherwise the resource n is itself a single string array and gives one group.
            if (TypedArrayHelper.getType(obtainTypedArray, 0) == 1) {
                for (int i = 0; i < obtainTypedArray.length(); ++i) {
                    final int resourceId = obtainTypedArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        final String[] stringArray = resources.getStringArray(resourceId);
                        final ArrayList<byte[]> list2 = new ArrayList<byte[]>();
                        for (int length2 = stringArray.length, j = 0; j < length2; ++j) {
                            list2.add(Base64.decode(stringArray[j], 0));
                        }
                        list.add(list2);
                    }
                }
            }
            else {
                final String[] stringArray2 = resources.getStringArray(n);
                final ArrayList<byte[]> list3 = new ArrayList<byte[]>();
                for (int length3 = stringArray2.length, k = 0; k < length3; ++k) {
                    list3.add(Base64.decode(stringArray2[k], 0));
                }
                list.add(list3);
            }
            return list;
        }
        finally {
            obtainTypedArray.recycle();
        }
    }

    /**
     * Resets the cue's text size and size type to -Float.MAX_VALUE and Integer.MIN_VALUE, the same
     * marker that applyDimensionScale passes through unchanged. Size spans are then removed from
     * styled text. Plain text that is not Spanned is left untouched.
     */
    public static void stripSizeSpans(final CueBuilder cue) {
        cue.textSize = -3.4028235E38f;
        cue.textSizeType = Integer.MIN_VALUE;
        if (cue.text instanceof Spanned) {
            // Spanned text that cannot be modified is copied into a SpannableString so spans can
            // be removed. cachedText is cleared because the text object changed.
            if (!(cue.text instanceof Spannable)) {
                cue.text = SpannableString.valueOf(cue.text);
                cue.cachedText = null;
            }
            cue.text.getClass();
            final Spannable spannable = (Spannable) cue.text;
            // Drop embedded font sizes so the renderer's own size applies
            for (final Object next : spannable.getSpans(0, spannable.length(), Object.class)) {
                if (next instanceof AbsoluteSizeSpan || next instanceof RelativeSizeSpan) {
                    spannable.removeSpan(next);
                }
            }
        }
    }

    /**
     * Builds one ranking page from the parsed document plus the router JSON found in the raw page
     * text s. The JSON must name the "comic" rank key and the same page number n, or an
     * IOException is thrown. Articles supply the series list and per-id stats, and the pagination
     * nav supplies the page count.
     */
    public static CatalogPage parseRankPage(final Document document, final String s, final int n) throws IOException, JSONException {
        final JSONObject optJSONObject = RouterDataParser.extractRouterData(s).optJSONObject("loaderData");
        if (optJSONObject != null) {
            final JSONObject optJSONObject2 = optJSONObject.optJSONObject("rank_hot-comic-drama/page");
            if (optJSONObject2 != null) {
                if (Intrinsics.areEqual(u_2.t("rankKey", optJSONObject2), "comic") && optJSONObject2.optInt("pageNum") == n) {
                    final LinkedHashMap<String, RankStats> map = new LinkedHashMap<String, RankStats>();
                    final ElementList r = document.select("article[aria-labelledby^=rank-title-]");
                    Intrinsics.checkNotNullExpressionValue(r, "select(...)");
                    final ArrayList<SeriesInfo> list = new ArrayList<SeriesInfo>();
                    // An article is kept only when its aria-labelledby suffix is 1 to 30 digits
                    // and its title text is not blank. The title comes from the first element in
                    // the article's stream that passes the attribute matcher, or "" when none
                    // does.
                    for (final TextView2 next : (ArrayList<TextView2>) r) {
                        final String c = next.attr("aria-labelledby");
                        Intrinsics.checkNotNullExpressionValue(c, "attr(...)");
                        final String removePrefix = StringUtils.removePrefix(c, "rank-title-");
                        SharedUtils.notEmpty(c);
                        final AttributeMatcher attributeMatcher = new AttributeMatcher(8, c, false);
                        final TextView2 textView2 = ElementsStreams.asStream(next, TextView2.class).filter(new MatchPredicate(attributeMatcher, next, 1)).findFirst().orElse(null);
                        String i;
                        if (textView2 != null) {
                            i = textView2.text();
                        }
                        else {
                            i = null;
                        }
                        String replacement;
                        if ((replacement = i) == null) {
                            replacement = "";
                        }
                        SeriesInfo seriesInfo;
                        if (RegexUtils.matches("[0-9]{1,30}", "compile(...)", removePrefix) && !StringUtils.isBlank(replacement)) {
                            // Stats are recorded once per id, so the first article with that id
                            // wins. The badge number is kept only when it parses to a positive
                            // integer, otherwise it is null, and the metrics text defaults to "".
                            if (!map.containsKey(removePrefix)) {
                                final TextView2 s2 = next.selectFirst("[class*=badge-number-]");
                                String i2;
                                if (s2 != null) {
                                    i2 = s2.text();
                                }
                                else {
                                    i2 = null;
                                }
                                Integer value;
                                Integer value2;
                                if (i2 != null && (value = NumberParsing.toIntOrNull(i2)) != null && value.intValue() > 0) {
                                    value2 = value;
                                }
                                else {
                                    value2 = null;
                                }
                                final TextView2 s3 = next.selectFirst("p[class*=metrics-]");
                                String i3;
                                if (s3 != null) {
                                    i3 = s3.text();
                                }
                                else {
                                    i3 = null;
                                }
                                String replacement2;
                                if ((replacement2 = i3) == null) {
                                    replacement2 = "";
                                }
                                map.put(removePrefix, new RankStats(value2, replacement2));
                            }
                            final Source s4 = next.selectFirst("img[src]");
                            String o2;
                            if (s4 != null) {
                                o2 = s4.attr("src");
                            }
                            else {
                                o2 = null;
                            }
                            String replacement3;
                            if ((replacement3 = o2) == null) {
                                replacement3 = "";
                            }
                            final TextView2 s5 = next.selectFirst("p[class*=description-]");
                            String i4;
                            if (s5 != null) {
                                i4 = s5.text();
                            }
                            else {
                                i4 = null;
                            }
                            String replacement4;
                            if ((replacement4 = i4) == null) {
                                replacement4 = "";
                            }
                            final TextView2 s6 = next.selectFirst("p[class*=metrics-]");
                            String i5;
                            if (s6 != null) {
                                i5 = s6.text();
                            }
                            else {
                                i5 = null;
                            }
                            String replacement5;
                            if ((replacement5 = i5) == null) {
                                replacement5 = "";
                            }
                            final ElementList r2 = next.select("p[class*=categories-] > span");
                            Intrinsics.checkNotNullExpressionValue(r2, "select(...)");
                            // Tags are built from at most the first 5 category spans, joined with
                            // " · ".
                            final String joinToString = ListUtils.joinToString(ListUtils.take(r2, 5), " · ", new SwitchTransform(12), 30);
                            seriesInfo = new SeriesInfo(removePrefix, replacement, replacement3, replacement4, replacement5, joinToString);
                        }
                        else {
                            seriesInfo = null;
                        }
                        if (seriesInfo != null) {
                            list.add(seriesInfo);
                        }
                    }
                    // Removes duplicate ids while keeping the first occurrence in page order. An
                    // empty result throws IOException.
                    final HashSet<String> set = new HashSet<String>();
                    final ArrayList<SeriesInfo> list2 = new ArrayList<SeriesInfo>();
                    for (final SeriesInfo next2 : list) {
                        if (set.add(next2.id)) {
                            list2.add(next2);
                        }
                    }
                    if (list2.isEmpty()) {
                        throw new IOException("\u9875\u9762\u6ca1\u6709\u6f2b\u5267\u699c\u5355\u6570\u636e");
                    }
                    final TextView2 s7 = document.selectFirst("nav[aria-label=\u699c\u5355\u5206\u9875]");
                    if (s7 != null) {
                        final TextView2 s8 = s7.selectFirst("[aria-current=page]");
                        if (s8 != null) {
                            final String t = s8.text();
                            if (t != null) {
                                final Integer intOrNull = NumberParsing.toIntOrNull(t);
                                // The nav's current-page text must parse to n, or the method
                                // throws. Each link number comes from removing "?page=" and
                                // cutting at the first '&'. For example, "?page=3&x=1" gives 3,
                                // and links that do not parse are ignored.
                                if (intOrNull != null && intOrNull.intValue() == n) {
                                    final ElementList r3 = s7.select("a[href]");
                                    Intrinsics.checkNotNullExpressionValue(r3, "select(...)");
                                    final ArrayList<Integer> list3 = new ArrayList<Integer>();
                                    for (final TextView2 textView3 : (ArrayList<TextView2>) r3) {
                                        final String c2 = textView3.attr("href");
                                        Intrinsics.checkNotNullExpressionValue(c2, "attr(...)");
                                        final Integer intOrNull2 = NumberParsing.toIntOrNull(StringUtils.substringBefore(StringUtils.replace(c2, "?page=", ""), '&'));
                                        if (intOrNull2 != null) {
                                            list3.add(intOrNull2);
                                        }
                                    }
                                    final Iterator<Integer> iterator5 = list3.iterator();
                                    Integer next3;
                                    if (iterator5.hasNext()) {
                                        next3 = iterator5.next();
                                        while (iterator5.hasNext()) {
                                            final Integer next4 = iterator5.next();
                                            if (next3.compareTo(next4) >= 0) {
                                                continue;
                                            }
                                            next3 = next4;
                                        }
                                    }
                                    else {
                                        next3 = null;
                                    }
                                    final Integer n2 = next3;
                                    // The total is the larger of n and the highest link number,
                                    // capped at 100, and hasMore is n below that total. For
                                    // example, n=2 with links 1, 2 and 5 gives total 5 and hasMore
                                    // true. With n=100 and a link 120, the total is capped at 100
                                    // and hasMore is false.
                                    final int min = Math.max(n, (n2 != null) ? n2.intValue() : n);
                                    return new CatalogPage(list2, n < Math.min(min, 100), new ComicRanking(map, Math.min(min, 100), u_2.t("updatedText", optJSONObject2)));
                                }
                            }
                        }
                        throw new IOException("\u6f2b\u5267\u5206\u9875\u4fe1\u606f\u5f02\u5e38");
                    }
                    throw new IOException("\u6f2b\u5267\u5206\u9875\u4fe1\u606f\u7f3a\u5931");
                }
                throw new IOException("\u6f2b\u5267\u5206\u9875\u4fe1\u606f\u5f02\u5e38");
            }
        }
        throw new IOException("\u9875\u9762\u6ca1\u6709\u6f2b\u5267\u699c\u5355\u6570\u636e");
    }

    /**
     * Scales value n2 by a factor picked with selector n: 0 multiplies by n4, 1 by n3, and 2
     * returns n2 unchanged. Any other selector returns -Float.MAX_VALUE, and that same value as
     * input always passes through. For example, n=1, n2=0.5f and n3=1080 give 540.
     */
    public static float applyDimensionScale(final int n, final float n2, final int n3, final int n4) {
        if (n2 == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        float n5;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return -3.4028235E38f;
                }
                return n2;
            }
            else {
                n5 = (float) n3;
            }
        }
        else {
            n5 = (float) n4;
        }
        return n2 * n5;
    }

    /**
     * Skips the element the parser is currently on, including all of its children. The depth
     * counter starts at 1, each START_TAG (2) adds one and each END_TAG (3) subtracts one, while
     * other events are ignored. For example, from <a> in <a><b/></a>, the counter goes 2, then 1,
     * then 0 at </a>, leaving the parser on that end tag.
     */
    public static void skipSubtree(final XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int n = 1;
        while (n > 0) {
            final int next = xmlPullParser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                --n;
            }
            else {
                ++n;
            }
        }
    }

    /**
     * T is inferred as an unchecked type at call sites, and the generic cast is erased at runtime.
     * The original throwable, checked or not, is therefore thrown as it is. The RuntimeException
     * return type only lets callers write throw rethrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
