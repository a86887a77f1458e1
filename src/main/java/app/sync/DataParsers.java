/*
 * Static helpers that parse and check sync, update-policy, tab and cookie input, estimate list
 * scroll measures, build ordered sets, and format values for logs. Most methods keep no shared
 * state; parseSetCookie calls parseHttpDate, which in turn calls findUnsafeChar to split date
 * tokens. The JSON entry points apply size, count and format limits. parseSyncState hands each
 * entry's id and owner to parseIdAndOwner, parseTabs uses readTabTitle and isSecureHttpUrl, and
 * parseUpdatePolicy uses setOf for its allowed values. A violated rule raises
 * IllegalArgumentException, and a missing or mistyped JSON field raises JSONException, so callers
 * get either a whole result or an exception.
 */
package app.sync;

import app.series.AccountMark;
import app.series.ActionType;
import app.series.AppUpdate;
import app.series.BackupProgress;
import app.series.CollectionMutation;
import app.series.DynamicTab;
import app.series.HistoryMutation;
import app.series.ReportBuffer;
import app.series.SeriesInfo;
import app.series.SortComparator;
import app.series.UpdatePolicy;

import util.CommonUtils;

import bounds.RangeUtils;

import format.RegexUtils;

import functions.Action;
import functions.ResultCallback;

import app.util3.HostNames;

import http.Cookie;
import http.HttpUrl;

import httputil.CookieCodec;

import logging.AppLogs;
import logging.LogMessage;
import logging.LogTag;

import ranges.IntRange;
import ranges.IntRangeIterator;

import recycler.ListState;
import recycler.OrientationHelper;
import recycler.RecyclerLayoutManager;

import results.Failure;
import results.Pair2;

import kotlin.jvm.internal.Intrinsics;

import streams.Source;
import streams.SourceIterator;

import kotlin.text.Charsets;
import strings.RegexMatch;
import strings.StringMatchers;
import strings.StringUtils;

import com.google.ads.interactivemedia.v3.impl.u_2;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Spliterators;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import android.view.MotionEvent;
import android.view.View;

public abstract class DataParsers {
    /**
     * Fills each "%s" in the template with the next argument, and appends any arguments left over
     * in brackets. For example, "x=%s" with (1, 2, 3) gives "x=1 [2, 3]", and "a %s b %s" with (1)
     * gives "a 1 b %s".
     */
    public static String formatPlaceholders(String template, Object... args) {
        int digits = args.length;
        // Reserves room for the template plus about sixteen characters per argument, so that
        // typical output needs no regrowth.
        StringBuilder builder = new StringBuilder(template.length() + 16 * digits);
        int start = 0;
        int next = 0;
        int scan;
        // The loop stops at the first of two events: the arguments run out or no "%s" is left. Any
        // markers still in the template are copied through unchanged by the append that follows.
        while (next < args.length && (scan = template.indexOf("%s", start)) != -1) {
            builder.append(template, start, scan);
            builder.append(safeToString(args[next]));
            next++;
            start = scan + 2;
        }
        builder.append(template, start, template.length());
        // Arguments with no marker are appended rather than dropped, so no value is lost from the
        // message.
        if (next < args.length) {
            builder.append(" [");
            builder.append(safeToString(args[next]));
            for (int index = next + 1; index < args.length; index++) {
                builder.append(", ");
                builder.append(safeToString(args[index]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never lets an argument's toString failure escape. A null prints as "null", and an object
     * whose toString throws becomes "<ClassName@hexIdentity threw ExceptionClass>", with a warning
     * logged alongside it.
     */
    public static String safeToString(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            return object.toString();
        } catch (Exception error) {
            String rawName = object.getClass().getName();
            String ident = Integer.toHexString(System.identityHashCode(object));
            String sb = RegexUtils.appendToString(new StringBuilder(rawName.length() + 1 + String.valueOf(ident).length()), rawName, "@", ident);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(sb), error);
            String name = error.getClass().getName();
            StringBuilder sb2 = new StringBuilder(sb.length() + 8 + name.length() + 1);
            RegexUtils.appendAll(sb2, "<", sb, " threw ", name);
            sb2.append(">");
            return sb2.toString();
        }
    }

    /**
     * Searches from index i, and gives null when nothing is found at or after it. On success it
     * wraps the matcher's current state together with the searched text.
     */
    public static final RegexMatch matchAt(Matcher matcher, int i, CharSequence charSequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new RegexMatch(matcher, charSequence);
    }

    /**
     * Left-justifies the label in a 22-character field, so consecutive log lines keep the message
     * names aligned.
     */
    public static final void logFine(LogMessage logMessage, LogTag logTag, String label) {
        AppLogs.LOGGER.fine(logTag.name + " " + String.format("%-22s", label) + ": " + logMessage.name);
    }

    /**
     * A null handler yields null instead of a proxy. Otherwise the proxy implements only cls and
     * is loaded through this class's loader.
     */
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(DataParsers.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * Accepts only 0 to 255, because an arithmetic shift of a negative value never gives 0. Values
     * above 127 wrap when cast: 200 becomes -56.
     */
    public static byte toByteExact(long value) {
        CommonUtils.checkArgumentLong((value >> 8) == 0, "out of range: %s", value);
        return (byte) value;
    }

    /**
     * Gives zero when the layout has no children, the list has no items, or either edge view is
     * null. The same guard opens the other two list-measure methods.
     */
    public static int countSpanBetween(ListState listState, OrientationHelper orientationHelper, View view, View view2, RecyclerLayoutManager recyclerLayoutManager, boolean orientation) {
        if (recyclerLayoutManager.getChildCount() != 0 && listState.getItemCount() != 0 && view != null && view2 != null) {
            if (!orientation) {
                // With orientation false, the answer is a count of items: for views at positions
                // 10 and 14 that is |10 - 14| + 1 = 5.
                return Math.abs(RecyclerLayoutManager.getPosition(view) - RecyclerLayoutManager.getPosition(view2)) + 1;
            }
            // With orientation true, the answer is the pixel distance from the first view's start
            // to the last view's end, capped at the helper's total space.
            return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view));
        }
        return 0;
    }

    /**
     * Estimates how far the list has moved, as the number of items before the visible range. With
     * orientation true, that number is turned into pixels using the average size of the visible
     * items.
     */
    public static int computeSpanPosition(ListState listState, OrientationHelper orientationHelper, View view, View view2, RecyclerLayoutManager recyclerLayoutManager, boolean orientation, boolean reverseLayout) {
        if (recyclerLayoutManager.getChildCount() != 0 && listState.getItemCount() != 0 && view != null && view2 != null) {
            int first = Math.min(RecyclerLayoutManager.getPosition(view), RecyclerLayoutManager.getPosition(view2));
            int last = Math.max(RecyclerLayoutManager.getPosition(view), RecyclerLayoutManager.getPosition(view2));
            int reversed;
            // In a reversed layout, the items counted are those after the last visible one. With
            // 100 items and positions 10 and 14, that is 100 - 14 - 1 = 85; otherwise it is 10.
            if (reverseLayout) {
                reversed = Math.max(0, listState.getItemCount() - last - 1);
            } else {
                reversed = Math.max(0, first);
            }
            if (!orientation) {
                return reversed;
            }
            // For example, 5 visible items spanning 500 px average 100 px each. Then 10 items
            // before them gives 1000, and the gap between the start padding and the first view's
            // start (say 0 - (-30)) is added, giving 1030.
            return Math.round(reversed * ((float) Math.abs(orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(RecyclerLayoutManager.getPosition(view) - RecyclerLayoutManager.getPosition(view2)) + 1)) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(view)));
        }
        return 0;
    }

    /**
     * Estimates the full length of the list. That is the raw item count, or, when smooth is true,
     * the average visible item size times the item count: 100 px × 100 items gives 10000.
     */
    public static int computeSpanSize(ListState listState, OrientationHelper orientationHelper, View view, View view2, RecyclerLayoutManager recyclerLayoutManager, boolean smooth) {
        if (recyclerLayoutManager.getChildCount() != 0 && listState.getItemCount() != 0 && view != null && view2 != null) {
            if (!smooth) {
                return listState.getItemCount();
            }
            return (int) ((float) (orientationHelper.getDecoratedEnd(view2) - orientationHelper.getDecoratedStart(view)) / (Math.abs(RecyclerLayoutManager.getPosition(view) - RecyclerLayoutManager.getPosition(view2)) + 1) * listState.getItemCount());
        }
        return 0;
    }

    // Returns the first index in [pos, limit) holding a date token character, or with invert the first delimiter.
    public static int findUnsafeChar(String str, int pos, int limit, boolean invert) {
        // Besides letters, digits and ':', the code also treats characters at or above 127, and
        // control characters other than tab, as token characters. Tab, space and printable ASCII
        // punctuation act as delimiters.
        while (pos < limit) {
            char charAt = str.charAt(pos);
            boolean tokenChar = true;
            if (charAt < ' ' && charAt != '\t') {
                tokenChar = false;
            }
            if (!tokenChar || charAt >= 127 || ('0' <= charAt && charAt < ':')) {
                tokenChar = true;
            } else if (!(('a' <= charAt && charAt < '{') || ('A' <= charAt && charAt < '['))) {
                tokenChar = charAt == ':';
            }
            if (tokenChar == (!invert)) {
                return pos;
            }
            pos++;
        }
        return limit;
    }

    /**
     * A null input gives an empty buffer. Otherwise the JSON must fit the size limit, declare
     * schema 1, and contain the collections, history and imported arrays. Every entry is checked
     * before the buffer is returned, so one bad entry fails the whole parse.
     */
    public static ReportBuffer parseSyncState(String json) throws JSONException {
        ReportBuffer reportBuffer = new ReportBuffer(0);
        if (json != null) {
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The limit is measured in UTF-8 bytes, not characters, so text with many non-ASCII
            // characters reaches it sooner.
            if (bytes.length > 12000000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            JSONObject root = new JSONObject(json);
            if (root.getInt("schema") != 1) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            reportBuffer.enabled = root.getBoolean("seeded");
            JSONArray collections = root.getJSONArray("collections");
            if (collections.length() > 2000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Each collection entry must carry a canonical id and an owner, a series object,
            // selected, at, episode and kind. A kind that names no ActionType constant makes
            // valueOf throw IllegalArgumentException.
            Iterator it = ((ArrayList) u_2.o(collections)).iterator();
            while (it.hasNext()) {
                JSONObject entry = (JSONObject) it.next();
                Pair2 idAndOwner = parseIdAndOwner(entry);
                String id = (String) idAndOwner.first;
                String owner = (String) idAndOwner.second;
                JSONObject seriesJson = entry.getJSONObject("series");
                Intrinsics.checkNotNullExpressionValue(seriesJson, "getJSONObject(...)");
                String seriesId = u_2.t("id", seriesJson);
                String title = u_2.t("title", seriesJson);
                String cover = u_2.t("cover", seriesJson);
                String description = u_2.t("description", seriesJson);
                String badge = u_2.t("badge", seriesJson);
                String tags = u_2.t("tags", seriesJson);
                SeriesInfo seriesInfo = new SeriesInfo(seriesId, title, cover, description, badge, tags);
                boolean selected = entry.getBoolean("selected");
                long at = entry.getLong("at");
                String episode = entry.getString("episode");
                Intrinsics.checkNotNullExpressionValue(episode, "getString(...)");
                AccountMark accountMark = new AccountMark(seriesInfo, selected, at, episode);
                String kind = entry.getString("kind");
                Intrinsics.checkNotNullExpressionValue(kind, "getString(...)");
                ActionType actionType = ActionType.valueOf(kind);
                // Mutations are stored under their built key. A later entry with the same key
                // replaces the earlier value but keeps the first entry's position in the
                // LinkedHashMap.
                CollectionMutation collectionMutation = new CollectionMutation(id, actionType, accountMark, owner);
                ((LinkedHashMap) reportBuffer.reportStore).put(collectionMutation.buildKey(), collectionMutation);
            }
            // History entries are capped at 500, a lower limit than collections have. Each one
            // nests its series inside a progress object, unlike collection entries.
            JSONArray history = root.getJSONArray("history");
            if (history.length() > 500) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Iterator it2 = ((ArrayList) u_2.o(history)).iterator();
            while (it2.hasNext()) {
                JSONObject entry = (JSONObject) it2.next();
                Pair2 idAndOwner = parseIdAndOwner(entry);
                String id = (String) idAndOwner.first;
                String owner = (String) idAndOwner.second;
                JSONObject progress = entry.getJSONObject("progress");
                JSONObject seriesJson = progress.getJSONObject("series");
                Intrinsics.checkNotNullExpressionValue(seriesJson, "getJSONObject(...)");
                String seriesId = u_2.t("id", seriesJson);
                String title = u_2.t("title", seriesJson);
                String cover = u_2.t("cover", seriesJson);
                String description = u_2.t("description", seriesJson);
                String badge = u_2.t("badge", seriesJson);
                String tags = u_2.t("tags", seriesJson);
                SeriesInfo seriesInfo = new SeriesInfo(seriesId, title, cover, description, badge, tags);
                String episodeId = progress.getString("episodeId");
                Intrinsics.checkNotNullExpressionValue(episodeId, "getString(...)");
                int episodeIndex = progress.getInt("episodeIndex");
                long position = progress.getLong("position");
                long duration = progress.getLong("duration");
                boolean completed = progress.getBoolean("completed");
                long updatedAt = progress.getLong("updatedAt");
                BackupProgress backupProgress = new BackupProgress(seriesInfo, episodeId, episodeIndex, position, duration, completed, updatedAt);
                // The "type" field is optional and becomes null when absent. The platform and
                // episodes fields are required integers.
                HistoryMutation historyMutation = new HistoryMutation(id, backupProgress, entry.has("type") ? Integer.valueOf(entry.getInt("type")) : null, entry.getInt("platform"), entry.getInt("episodes"), owner);
                historyMutation.toRecord("1");
                ((LinkedHashMap) reportBuffer.progressStore).put(historyMutation.getKey(), historyMutation);
            }
            // Imported ids go into a set, so duplicates collapse and the first occurrence fixes
            // their order.
            JSONArray imported = root.getJSONArray("imported");
            if (imported.length() > 10000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int count = imported.length();
            for (int i = 0; i < count; i++) {
                ((LinkedHashSet) reportBuffer.callbacks).add(imported.getString(i));
            }
        }
        return reportBuffer;
    }

    /**
     * Checks the id and owner fields shared by collection and history entries, and returns them as
     * a pair.
     */
    public static final Pair2 parseIdAndOwner(JSONObject json) throws JSONException {
        String id = json.getString("id");
        // Round-tripping through UUID requires the id to be exactly in canonical form.
        // UUID.toString writes lowercase, so an uppercase id fails here even though fromString
        // accepted it.
        if (!Intrinsics.areEqual(UUID.fromString(id).toString(), id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String owner = json.getString("owner");
        Intrinsics.checkNotNull(owner);
        // An empty owner is allowed. Any other owner must be exactly 64 lowercase hex characters,
        // so uppercase hex is rejected.
        boolean empty = owner.length() == 0;
        if (!empty) {
            Pattern compile = Pattern.compile("[a-f0-9]{64}");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            if (!compile.matcher(owner).matches()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        return new Pair2(id, owner);
    }

    // Formats a nanosecond duration right-aligned in s, ms or µs.
    public static final String formatDuration(long nanos) {
        // Rounds half away from zero at each unit. 999499 ns gives "999 µs", 999500 ns moves to ms
        // as (999500 + 500000) / 1000000 = 1, and 1500000 ns gives "  2 ms". Seconds carry a
        // trailing space so that all units line up in the six-character field.
        return String.format("%6s", (nanos <= -999500000 ? ((nanos - 500000000) / 1000000000) + " s " : nanos <= -999500 ? ((nanos - 500000) / 1000000) + " ms" : nanos <= 0 ? ((nanos - 500) / 1000) + " µs" : nanos < 999500 ? ((nanos + 500) / 1000) + " µs" : nanos < 999500000 ? ((nanos + 500000) / 1000000) + " ms" : ((nanos + 500000000) / 1000000000) + " s ").toString());
    }

    /**
     * Returns the significand as an integer with the leading bit made explicit. isNormal rejects
     * only NaN and infinities, so zero and subnormal values reach the shift branch.
     */
    public static long getSignificandBits(double d) {
        if (!isNormal(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(d);
        // The mask keeps the 52 fraction bits of the IEEE 754 encoding and drops the sign and
        // exponent.
        long bits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // Subnormal values carry no implicit leading bit.
        if (exponent == -1023) {
            // A subnormal is shifted left one place, which matches the scale of the smallest
            // normal exponent.
            return bits << 1;
        }
        // For a normal value, the implicit leading bit is set above the fraction. 1.0 has an empty
        // fraction, so only that bit is set.
        return bits | 4503599627370496L;
    }

    /**
     * True only for an https URI with a non-blank host and no user-info part. Input that cannot be
     * parsed gives false instead of an exception.
     */
    public static boolean isSecureHttpUrl(String str) {
        Object result;
        try {
            URI uri = new URI(str);
            String host;
            boolean secure;
            if (StringMatchers.isEqual(uri.getScheme(), "https") && (host = uri.getHost()) != null && !StringUtils.isBlank(host) && uri.getUserInfo() == null) {
                secure = true;
            } else {
                secure = false;
            }
            result = Boolean.valueOf(secure);
        } catch (Throwable th) {
            result = u_2.f(th);
        }
        // Any throwable from parsing leads to the catch branch, and a Failure value there is
        // reported as false.
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }

    /**
     * Math.getExponent returns 1024 only for NaN and infinities, so this is a finiteness test.
     * Zero and subnormal values pass.
     */
    public static boolean isNormal(double d) {
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Requires every bit of source to be present in the event's source, not merely one of them.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * Copies the set into a new ordered set, without the first element equal to element. The input
     * is left unchanged.
     */
    public static LinkedHashSet dropThrough(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(Capacities.mapCapacity(set.size()));
        boolean removed = false;
        for (Object item : set) {
            boolean keep = true;
            // Once removed is set, later equal items are kept. Because the input is a set, at most
            // one match exists anyway.
            if (!removed && Intrinsics.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the elements of set that are not in other, in set's iteration order.
     */
    public static Set subtractSet(Set set, Set other) {
        // An empty other removes nothing, so the method returns a plain set conversion and skips
        // the membership loop.
        if (other.isEmpty()) {
            return ListUtils.toSet(set);
        }
        LinkedHashSet result = new LinkedHashSet();
        for (Object item : set) {
            if (!other.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Validates the policy document and its optional update block, then derives a mode of none,
     * recommended or required. Every failed rule throws, while an update that fails only the
     * device or signer check is dropped without an error.
     */
    public static UpdatePolicy parseUpdatePolicy(int sdkInt, String json, String expectedSigner) throws JSONException {
        String mode;
        JSONObject root = new JSONObject(json);
        // Both the schema version and a positive policy version must be present before anything
        // else is read.
        if (root.getInt("schemaVersion") != 1 || root.getLong("policyVersion") <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        String upgradeMode = root.getString("upgradeMode");
        if (!setOf("none", "recommended", "required").contains(upgradeMode)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long minimumVersionCode = root.getLong("minimumVersionCode");
        // The minimum version code must fit in a positive int: anything from 2147483648 upward is
        // rejected.
        if (1 > minimumVersionCode || minimumVersionCode >= 2147483648L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        AppUpdate appUpdate = null;
        JSONObject updateJson = root.optJSONObject("update");
        if (updateJson != null) {
            // The update object is re-parsed from its own text, so later reads work on a separate
            // JSONObject.
            String updateText = updateJson.toString();
            Intrinsics.checkNotNullExpressionValue(updateText, "toString(...)");
            JSONObject update = new JSONObject(updateText);
            // Both the schema number and the exact package name must match, or the whole policy is
            // refused.
            if (update.getInt("schema") != 2 || !Intrinsics.areEqual(update.getString("packageName"), "com.lordavio.tv")) {
                throw new IllegalArgumentException("更新信息不匹配");
            }
            JSONObject apk = update.getJSONObject("apk");
            long versionCode = update.getLong("versionCode");
            String versionName = update.getString("versionName");
            Intrinsics.checkNotNullExpressionValue(versionName, "getString(...)");
            int minSdk = update.getInt("minSdk");
            String signerSha256 = update.getString("signerSha256");
            Intrinsics.checkNotNullExpressionValue(signerSha256, "getString(...)");
            String fileName = apk.getString("name");
            Intrinsics.checkNotNullExpressionValue(fileName, "getString(...)");
            long sizeBytes = apk.getLong("size");
            String sha256 = apk.getString("sha256");
            Intrinsics.checkNotNullExpressionValue(sha256, "getString(...)");
            String notes = update.optString("notes");
            Intrinsics.checkNotNullExpressionValue(notes, "optString(...)");
            String shortNotes = StringUtils.take(1500, notes);
            String downloadUrl = apk.getString("url");
            Intrinsics.checkNotNullExpressionValue(downloadUrl, "getString(...)");
            String channel = update.optString("channel", "stable");
            Intrinsics.checkNotNullExpressionValue(channel, "optString(...)");
            // The AppUpdate is built before its fields are checked, but any failed check below
            // throws, so no unchecked instance is returned.
            appUpdate = new AppUpdate(versionCode, versionName, minSdk, signerSha256, fileName, sizeBytes, sha256, shortNotes, downloadUrl, channel);
            if (!setOf("stable", "beta").contains(channel)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // minSdk must lie between 26 and 100, and versionCode must fit in a positive int.
            if (1 > versionCode || versionCode >= 2147483648L || 26 > minSdk || minSdk >= 101) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Accepts names such as "1.2.3" or "1.2.3-beta.1": three numeric parts, then an
            // optional suffix after '+', '.' or '-'.
            if (versionName.length() > 64 || !RegexUtils.matches("[0-9]+\\.[0-9]+\\.[0-9]+(?:[+.-][a-zA-Z0-9.-]+)?", "compile(...)", versionName)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The file name and the download URL are both rebuilt from versionName, so a mismatch
            // between the name, the file and the link fails.
            if (!fileName.equals("hongguotv-" + versionName + "-release.apk")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!downloadUrl.equals("https://updates.app.example/downloads/" + versionName + "/" + fileName)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            if (!RegexUtils.matches("[0-9a-f]{64}", "compile(...)", signerSha256)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The size must be at least one byte and below the fixed ceiling, and the APK digest
            // must be 64 lowercase hex characters.
            if (1 > sizeBytes || sizeBytes >= 83886081 || !RegexUtils.matches("[0-9a-f]{64}", "compile(...)", sha256)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Offer only newer builds that this device can install and that carry the expected signer.
            if (versionCode <= 133 || minSdk > sdkInt || !signerSha256.equals(expectedSigner)) {
                // A dropped update makes the mode "none" below, and it also skips the beta
                // eligibility check.
                appUpdate = null;
            }
        }
        if (appUpdate != null) {
            // Required when the update reaches the minimum and either the minimum exceeds 133 or
            // the document asks for required. With minimum 140 and update 150, the mode is
            // required. With minimum 100, "recommended" and update 150, the mode is recommended.
            if (appUpdate.versionCode >= minimumVersionCode && (133 < minimumVersionCode || Intrinsics.areEqual(upgradeMode, "required"))) {
                mode = "required";
            } else if (Intrinsics.areEqual(upgradeMode, "recommended")) {
                mode = "recommended";
            } else {
                mode = "none";
            }
        } else {
            mode = "none";
        }
        JSONObject beta = root.optJSONObject("beta");
        // Only a JSON boolean true counts as eligible. The string "true" or a missing beta object
        // leaves it false.
        boolean betaEligible = beta != null ? Intrinsics.areEqual(beta.opt("eligible"), Boolean.TRUE) : false;
        // A beta-channel update for a device that is not eligible makes the whole policy fail,
        // rather than just dropping the update.
        if (Intrinsics.areEqual(appUpdate != null ? appUpdate.channel : null, "beta") && !betaEligible) {
            throw new IllegalArgumentException("此设备未加入 Beta 计划");
        }
        return new UpdatePolicy(appUpdate, mode, minimumVersionCode, betaEligible);
    }

    /**
     * Parses one Set-Cookie header value in the layout of RFC 6265, resolved against the request
     * URL. It returns null when the name-value pair is malformed, or when the domain does not fit
     * the request host.
     */
    public static Cookie parseSetCookie(HttpUrl url, String setCookie) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(setCookie, "setCookie");
        long currentTimeMillis = System.currentTimeMillis();
        byte[] emptyBytes = CookieCodec.EMPTY_BYTE_ARRAY;
        // The cookie's name and value come from the text before the first ';'. If that part has no
        // '=', there is no cookie.
        int pairEnd = CookieCodec.delimiterOffset(setCookie, ';', 0, setCookie.length());
        int pairEquals = CookieCodec.delimiterOffset(setCookie, '=', 0, pairEnd);
        if (pairEquals == pairEnd) {
            return null;
        }
        String name = CookieCodec.trimSubstring(setCookie, 0, pairEquals);
        // An empty name, or control or non-ASCII characters in the name or value, make the whole
        // header rejected.
        if (name.length() == 0 || CookieCodec.indexOfControlOrNonAscii(name) != -1) {
            return null;
        }
        String value = CookieCodec.trimSubstring(setCookie, pairEquals + 1, pairEnd);
        if (CookieCodec.indexOfControlOrNonAscii(value) != -1) {
            return null;
        }
        int length = setCookie.length();
        boolean httpOnly = false;
        boolean persistent = false;
        boolean secure = false;
        boolean hostOnly = true;
        // Starts at the fixed upper bound. deltaSeconds uses -1 to mean that no Max-Age was seen.
        long expiresAt = 253402300799999L;
        long deltaSeconds = -1;
        String domain = null;
        String path = null;
        int attrEnd;
        // Attribute names are matched without regard to case. A repeated attribute overwrites the
        // earlier one, so the last occurrence wins.
        for (int attrStart = pairEnd + 1; attrStart < length; attrStart = attrEnd + 1) {
            attrEnd = CookieCodec.delimiterOffset(setCookie, ';', attrStart, length);
            int attrEquals = CookieCodec.delimiterOffset(setCookie, '=', attrStart, attrEnd);
            String attrName = CookieCodec.trimSubstring(setCookie, attrStart, attrEquals);
            // An attribute without '=' gets an empty value, so "Secure" and "HttpOnly" work as
            // bare flags.
            String attrValue = attrEquals < attrEnd ? CookieCodec.trimSubstring(setCookie, attrEquals + 1, attrEnd) : "";
            if (attrName.equalsIgnoreCase("expires")) {
                try {
                    // An Expires date that cannot be parsed is ignored, and the cookie may still
                    // persist through Max-Age.
                    expiresAt = parseHttpDate(attrValue.length(), attrValue);
                    persistent = true;
                } catch (IllegalArgumentException ignored) {
                }
            } else if (attrName.equalsIgnoreCase("max-age")) {
                try {
                    deltaSeconds = Long.parseLong(attrValue);
                    // Zero or a negative Max-Age marks the cookie as already expired, using
                    // Long.MIN_VALUE.
                    if (deltaSeconds <= 0) {
                        deltaSeconds = Long.MIN_VALUE;
                    }
                    persistent = true;
                } catch (NumberFormatException e) {
                    // An all-digit value too long for a long is clamped instead of ignored: a
                    // leading '-' gives MIN_VALUE and anything else gives MAX_VALUE.
                    try {
                        Pattern compile = Pattern.compile("-?\\d+");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (!compile.matcher(attrValue).matches()) {
                            throw e;
                        }
                        deltaSeconds = StringMatchers.startsWith(attrValue, false, "-") ? Long.MIN_VALUE : Long.MAX_VALUE;
                        persistent = true;
                    } catch (NumberFormatException ignored) {
                    }
                }
            } else if (attrName.equalsIgnoreCase("domain")) {
                try {
                    // A trailing dot makes the Domain attribute ignored. A leading dot is dropped
                    // before the host is canonicalised, so ".example.com" and "example.com" match
                    // the same hosts.
                    if (attrValue.endsWith(".")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String canonicalHost = HostNames.toCanonicalHost(StringUtils.removePrefix(attrValue, "."));
                    if (canonicalHost == null) {
                        throw new IllegalArgumentException();
                    }
                    domain = canonicalHost;
                    hostOnly = false;
                } catch (IllegalArgumentException ignored) {
                }
            } else if (attrName.equalsIgnoreCase("path")) {
                path = attrValue;
            } else if (attrName.equalsIgnoreCase("secure")) {
                secure = true;
            } else if (attrName.equalsIgnoreCase("httponly")) {
                httpOnly = true;
            }
        }
        // Max-Age is applied after the loop, so it takes precedence over any Expires attribute.
        if (deltaSeconds == Long.MIN_VALUE) {
            expiresAt = Long.MIN_VALUE;
        } else if (deltaSeconds != -1) {
            // Deltas too large to multiply by 1000 become Long.MAX_VALUE. A sum that overflows or
            // passes the bound falls back to the bound. For example, max-age=60 gives now + 60000
            // ms.
            long candidate = currentTimeMillis + (deltaSeconds <= 9223372036854775L ? deltaSeconds * 1000 : Long.MAX_VALUE);
            expiresAt = candidate >= currentTimeMillis && candidate <= 253402300799999L ? candidate : 253402300799999L;
        }
        String host = url.host;
        // Without a Domain attribute, the cookie stays host-only for the request host.
        if (domain == null) {
            domain = host;
        } else if (!Intrinsics.areEqual(host, domain)) {
            Intrinsics.checkNotNullParameter(host, "<this>");
            // A different domain must be a dot-separated suffix of the host, and the host must not
            // be an IP address. So "b.example.com" may set "example.com", but "badexample.com" may
            // not.
            if (!host.endsWith(domain) || host.charAt(host.length() - domain.length() - 1) != '.' || CookieCodec.VERIFY_AS_IP_ADDRESS.matches(host)) {
                return null;
            }
        }
        // Equal lengths here mean that the host and the domain are the same. Otherwise the domain
        // must have a registrable part in the public suffix list, which keeps cookies from being
        // set on a bare public suffix.
        if (host.length() == domain.length() || PublicSuffixDatabase.Companion.get().getEffectiveTldPlusOne(domain) != null) {
            String defaultPath = "/";
            // A missing path, or one not starting with '/', is replaced with the request's default
            // path.
            if (path == null || !StringMatchers.startsWith(path, false, "/")) {
                String encodedPath = url.encodedPath();
                int lastSlash = StringUtils.lastIndexOf(encodedPath, '/', 0, 6);
                // When the last slash is at index 0 the default stays "/". Otherwise the default
                // is the encoded path cut before lastSlash.
                if (lastSlash != 0) {
                    defaultPath = encodedPath.substring(0, lastSlash);
                    Intrinsics.checkNotNullExpressionValue(defaultPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                path = defaultPath;
            }
            return new Cookie(name, value, expiresAt, domain, path, secure, httpOnly, persistent, hostOnly);
        }
        return null;
    }

    /**
     * Parses the tab configuration into a list of DynamicTab values. Any size, id, URL, range or
     * title violation rejects the whole document.
     */
    public static List parseTabs(String json) throws JSONException {
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The limit is counted in UTF-8 bytes, so the text is encoded once before parsing.
        if (bytes.length > 131072) {
            throw new IllegalArgumentException("标签配置过大");
        }
        JSONObject root = new JSONObject(json);
        if (root.getInt("schemaVersion") != 1) {
            throw new IllegalArgumentException("标签配置版本不兼容");
        }
        JSONArray tabs = root.getJSONArray("tabs");
        if (tabs.length() > 50) {
            throw new IllegalArgumentException("标签数量过多");
        }
        // Keeps ids already seen, so that two tabs with the same id are rejected.
        Set seenIds = new LinkedHashSet();
        IntRange indices = RangeUtils.intRangeUntil(0, tabs.length());
        ArrayList result = new ArrayList(IterableUtils.collectionSizeOrDefault(indices));
        Iterator iterator = indices.iterator();
        while (((IntRangeIterator) iterator).hasNext) {
            JSONObject tab = tabs.getJSONObject(((IntRangeIterator) iterator).nextInt());
            String id = tab.getString("id");
            Intrinsics.checkNotNull(id);
            // The id must be exactly 36 characters of lowercase hex and dashes. The pattern does
            // not fix where the dashes go.
            Pattern compile = Pattern.compile("[a-f0-9-]{36}");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // Set.add returns false for a repeated id, so duplicates fail with the same error as a
            // badly formed id.
            if (!compile.matcher(id).matches() || !seenIds.add(id)) {
                throw new IllegalArgumentException("标签标识无效");
            }
            String tabUrl = tab.getString("url");
            // The length is checked before URI parsing, and only https URLs with a real host pass.
            if (tabUrl.length() > 2000 || !isSecureHttpUrl(tabUrl)) {
                throw new IllegalArgumentException("标签网页地址无效");
            }
            int sortOrder = tab.getInt("sortOrder");
            int version = tab.getInt("version");
            // sortOrder must lie in 0 to 9999, and version must be positive.
            if (sortOrder < 0 || sortOrder >= 10000 || version <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Only the primary title must be non-blank. The two localized titles may be empty but
            // must still pass the length and character checks.
            DynamicTab dynamicTab = new DynamicTab(id, readTabTitle(tab, "title", true), readTabTitle(tab, "titleZhTW", false), readTabTitle(tab, "titleEn", false), tabUrl, sortOrder, version);
            result.add(dynamicTab);
        }
        // Tabs are returned in the order given by SortComparator(7), not in document order.
        return ListUtils.sortedWith(result, new SortComparator(7));
    }

    /**
     * Reads and trims a title. Input longer than 32 characters, blank input when required is true,
     * or any control character or DEL, throws IllegalArgumentException.
     */
    public static final String readTabTitle(JSONObject json, String key, boolean required) {
        // optString gives an empty string for a missing key, so an absent optional title becomes
        // "".
        String raw = json.optString(key);
        Intrinsics.checkNotNullExpressionValue(raw, "optString(...)");
        String title = StringUtils.trim(raw).toString();
        if (title.length() <= 32 && (!required || !StringUtils.isBlank(title))) {
            int i = 0;
            while (i < title.length()) {
                char charAt = title.charAt(i);
                // The check runs after trimming, so control characters at either end have already
                // been removed by the trim.
                if (charAt >= ' ' && charAt != 127) {
                    i++;
                } else {
                    throw new IllegalArgumentException("标签名称无效");
                }
            }
            return title;
        }
        throw new IllegalArgumentException("标签名称无效");
    }

    /**
     * Reads date fields from str[0, limit) in any order. Each token is tested against the time,
     * day, month and year patterns, and each field keeps only its first match. Every field is then
     * checked, and the UTC time is computed in milliseconds.
     */
    public static long parseHttpDate(int limit, String str) {
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        // Skips leading delimiters to the first token. Each loop pass then finds the token's end
        // and jumps past the delimiters after it.
        int pos = findUnsafeChar(str, 0, limit, false);
        Matcher matcher = Cookie.TIME_PATTERN.matcher(str);
        while (pos < limit) {
            int end = findUnsafeChar(str, pos + 1, limit, true);
            matcher.region(pos, end);
            // region limits the match to the current token, and matches() requires the whole token
            // to fit the pattern.
            if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                hour = Integer.parseInt(group);
                String group2 = matcher.group(2);
                Intrinsics.checkNotNullExpressionValue(group2, "matcher.group(2)");
                minute = Integer.parseInt(group2);
                String group3 = matcher.group(3);
                Intrinsics.checkNotNullExpressionValue(group3, "matcher.group(3)");
                second = Integer.parseInt(group3);
            } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                dayOfMonth = Integer.parseInt(group);
            } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = group.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                String monthPattern = Cookie.MONTH_PATTERN.pattern();
                Intrinsics.checkNotNullExpressionValue(monthPattern, "MONTH_PATTERN.pattern()");
                // month becomes the lowercase match's offset within the month pattern's own text,
                // divided by four. One is subtracted before it is handed to the calendar.
                month = StringUtils.indexOf(monthPattern, lowerCase, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
                String group = matcher.group(1);
                Intrinsics.checkNotNullExpressionValue(group, "matcher.group(1)");
                year = Integer.parseInt(group);
            }
            pos = findUnsafeChar(str, end + 1, limit, false);
        }
        // Two-digit years are widened: 70–99 become 1970–1999 and 0–69 become 2000–2069, so "25"
        // means 2025. A year that stays below 1601 is rejected.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar(CookieCodec.UTC);
        // A non-lenient calendar throws IllegalArgumentException for an impossible date such as 31
        // February, instead of rolling it into the next month.
        gregorianCalendar.setLenient(false);
        gregorianCalendar.set(1, year);
        // Calendar months start at zero, hence the subtraction.
        gregorianCalendar.set(2, month - 1);
        gregorianCalendar.set(5, dayOfMonth);
        gregorianCalendar.set(11, hour);
        gregorianCalendar.set(12, minute);
        gregorianCalendar.set(13, second);
        gregorianCalendar.set(14, 0);
        return gregorianCalendar.getTimeInMillis();
    }

    /**
     * Returns a new ordered set of the input plus element, added last. An element already present
     * keeps its old position.
     */
    public static LinkedHashSet plusElement(Set set, String element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(Capacities.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /**
     * Returns a new ordered set with set's elements first, then any new elements from the
     * collection in their iteration order.
     */
    public static LinkedHashSet plusAll(Set set, Collection elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        int intValue = Integer.valueOf(elements.size()).intValue();
        LinkedHashSet result = new LinkedHashSet(Capacities.mapCapacity(set.size() + intValue));
        result.addAll(set);
        result.addAll(elements);
        return result;
    }

    /**
     * No arguments give the shared empty set, and one argument gives an immutable singleton. Two
     * or more give a new LinkedHashSet where duplicates collapse and first-occurrence order is
     * kept.
     */
    public static Set setOf(Object... elements) {
        int count = elements.length;
        if (count == 0) {
            return EmptySetHolder.INSTANCE;
        }
        if (count != 1) {
            LinkedHashSet result = new LinkedHashSet(Capacities.mapCapacity(elements.length));
            for (int i = 0; i < elements.length; i++) {
                result.add(elements[i]);
            }
            return result;
        }
        Set singleton = Collections.singleton(elements[0]);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }

    /**
     * Wraps the source in a lazy, sequential stream. Items are pulled from the SourceIterator only
     * as the stream is consumed.
     */
    public static Stream asStream(Source source, Class cls) {
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new SourceIterator(source, cls), 273), false);
    }

    /**
     * The subclass decides what to do with the list.
     */
    public abstract void handleItems(ArrayList items);

    /**
     * Picks one item at random, with probability proportional to its positive weight. It returns
     * null when no item has a positive weight.
     */
    public static Object pickWeighted(ArrayList items, ResultCallback weightOf, Action randomSource) {
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList candidates = new ArrayList();
        // Items with zero or negative weight are left out before summing, so they can never be
        // chosen.
        for (Object item : items) {
            if (((Number) weightOf.invoke(item)).intValue() > 0) {
                candidates.add(item);
            }
        }
        long total = 0;
        for (Object candidate : candidates) {
            total += ((Number) weightOf.invoke(candidate)).intValue();
        }
        // An empty list, or one with no positive weights, ends here with null.
        if (total <= 0) {
            return null;
        }
        // The random value is clamped to [0, 1) so that the scaled value stays below the total
        // weight.
        double doubleValue = ((Number) randomSource.invoke()).doubleValue();
        if (doubleValue < 0.0d) {
            doubleValue = 0.0d;
        } else if (doubleValue > 0.9999999999999999d) {
            doubleValue = 0.9999999999999999d;
        }
        // Walks a running total: with weights A=1 and B=3, total 4 and random 0.5, remaining
        // starts at 2, drops to 1 after A, and to -2 after B, so B is chosen.
        double remaining = doubleValue * total;
        for (Object candidate : candidates) {
            remaining -= ((Number) weightOf.invoke(candidate)).doubleValue();
            if (remaining < 0.0d) {
                return candidate;
            }
        }
        // Reached only when floating-point rounding leaves remaining at or above zero, and then
        // the last candidate is taken.
        return ListUtils.last(candidates);
    }
}
