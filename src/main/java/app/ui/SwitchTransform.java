/*
 * Implements one function object whose behavior is fixed by an integer kind at construction: apply
 * casts its argument to the type that kind expects and returns a value derived from it. The
 * branches cover ids of ad and series records, exit-record text, batched preference writes,
 * byte-to-hex formatting, throwable causes, stream-quality keys, crash-line filtering and
 * shortening, cookie and key=value pairs, account-service responses and display-text cleanup. The
 * instance holds no state beyond kind. Any throwable raised in a branch leaves apply unchanged
 * through sneakyThrow, and a kind without a branch just reports whether the argument is null.
 */
package app.ui;

import android.content.SharedPreferences;

import app.sync.DataParsers;
import app.sync.Pairs;
import app.core.CacheKey;
import app.core.Pair2;
import kotlin.Unit;
import app.series.AdCreative;
import app.series.AdSource;
import app.series.ApiClient2;
import app.series.AuthException;
import app.series.ErrorReport;
import app.series.PendingWatchHistory;
import app.series.RouterDataParser;
import app.series.WireResponse;
import app.functions.ResultCallback;
import app.hosts.CharClasses;
import app.util3.HostNames;
import kotlin.jvm.internal.Intrinsics;
import app.util2.MediaUtils;
import app.net.Cookie;
import app.net.Response;
import app.net.ResponseBody;
import app.sequences.MappedSequence;
import app.sequences.Sequence;
import app.sequences.Sequences;
import app.text.Groups;
import app.text.MatchResult;
import app.text.StringUtils;
import app.util.RegexUtils;
import html.TextView2;

import com.google.ads.interactivemedia.v3.impl.u_2;
import com.lordavio.tv.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class SwitchTransform implements X1.l_2 {
    /**
     * Selects the switch branch on every call; values 0 to 26 have branches and any other value
     * falls to the default branch.
     */
    public final int kind;

    public SwitchTransform(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Passing an argument of the wrong type for kind fails at the cast with
        // ClassCastException, which the catch below rethrows like any other throwable.
        try {
            switch (this.kind) {
                case 0:
                    AdCreative adCreative = (AdCreative) obj;
                    Intrinsics.checkNotNullParameter(adCreative, "it");
                    return adCreative.id;
                case 1:
                    ExitRecord exitRecord = (ExitRecord) obj;
                    Intrinsics.checkNotNullParameter(exitRecord, "exit");
                    int i = exitRecord.reason;
                    // Maps the raw reason to a label: 2 exited, 3 stopped, 4 signaled, 5
                    // exception, 6 dlopen, 10 or 11 super, and every other value native; for
                    // example reason 7 gives the native label.
                    int i2 = i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? (i == 10 || i == 11) ? R.string.exit_super : R.string.exit_native : R.string.exit_dlopen : R.string.exit_exception : R.string.exit_signaled : R.string.exit_stopped : R.string.exit_exited;
                    // Style 3 is DateFormat.SHORT for the date and 2 is DateFormat.MEDIUM for the
                    // time, rendered in the default locale.
                    String strFormat = DateFormat.getDateTimeInstance(3, 2).format(new Date(exitRecord.time));
                    // Format arguments in order: label, formatted time, raw reason number, and
                    // status, so the raw reason stays visible even when it falls into the native
                    // catch-all.
                    Object[] objArr = new Object[4];
                    objArr[0] = LocalizedStrings.getString(i2);
                    objArr[1] = strFormat;
                    objArr[2] = Integer.valueOf(i);
                    objArr[3] = Integer.valueOf(exitRecord.status);
                    return LocalizedStrings.getString(R.string.exit_trace_format, objArr);
                case 2:
                    ((Long) obj).getClass();
                    int ignored = TickState.counter;
                    return Unit.INSTANCE;
                case 3:
                    Map<PreferenceKey, String> values = (Map) obj;
                    Intrinsics.checkNotNullParameter(values, "batch");
                    Iterable<Map.Entry<PreferenceKey, String>> iterableEntrySet = values.entrySet();
                    // Groups entries by their backing SharedPreferences; LinkedHashMap keeps the
                    // stores in the order their first entry appears, so commits happen in that
                    // order.
                    LinkedHashMap<SharedPreferences, ArrayList<Map.Entry<PreferenceKey, String>>> linkedHashMap = new LinkedHashMap<SharedPreferences, ArrayList<Map.Entry<PreferenceKey, String>>>();
                    for (Map.Entry<PreferenceKey, String> entry : iterableEntrySet) {
                        SharedPreferences preferences = entry.getKey().preferences;
                        ArrayList arrayList = linkedHashMap.get(preferences);
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                            linkedHashMap.put(preferences, arrayList);
                        }
                        arrayList.add(entry);
                    }
                    if (!linkedHashMap.isEmpty()) {
                        Iterator<Map.Entry<SharedPreferences, ArrayList<Map.Entry<PreferenceKey, String>>>> it = linkedHashMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<SharedPreferences, ArrayList<Map.Entry<PreferenceKey, String>>> next = it.next();
                            SharedPreferences key = next.getKey();
                            Iterable iterable = (Iterable) next.getValue();
                            // One editor per store, so each store gets a single synchronous commit
                            // holding all of its changes.
                            SharedPreferences.Editor editorEdit = key.edit();
                            Iterator it2 = iterable.iterator();
                            while (it2.hasNext()) {
                                Map.Entry entry2 = (Map.Entry) it2.next();
                                PreferenceKey preferenceKey = (PreferenceKey) entry2.getKey();
                                String str = (String) entry2.getValue();
                                // A null value means delete: the key is removed from the store
                                // instead of being written.
                                if (str == null) {
                                    editorEdit.remove(preferenceKey.name);
                                } else {
                                    editorEdit.putString(preferenceKey.name, str);
                                }
                            }
                            // Stop at the first group whose commit fails.
                            if (!editorEdit.commit()) {
                                // Stores committed before the failing one keep their changes and
                                // stores after it are not touched, so a false result can leave the
                                // batch partly applied.
                                return false;
                            }
                        }
                        return true;
                    }
                    // An empty batch opens no editor and counts as success.
                    return true;
                case 4:
                    AdCreative adCreative2 = (AdCreative) obj;
                    Intrinsics.checkNotNullParameter(adCreative2, "it");
                    return adCreative2.id;
                case 5:
                    String str2 = (String) obj;
                    Intrinsics.checkNotNullParameter(str2, "it");
                    return "";
                case 6:
                    byte bByteValue = ((Byte) obj).byteValue();
                    // Masking with 255 keeps negative bytes unsigned, so -1 formats as "ff" and 10
                    // as "0a", always two lowercase digits.
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue & 255)}, 1));
                case 7:
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    // Returns null when the throwable has no cause, which lets a caller walk a
                    // cause chain until null.
                    return th.getCause();
                case 8:
                    Throwable th2 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th2, "it");
                    return th2.getCause();
                case 9:
                    Throwable th3 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th3, "it");
                    return th3.getCause();
                case 10:
                    AdSource adSource = (AdSource) obj;
                    Intrinsics.checkNotNullParameter(adSource, "it");
                    return adSource.id;
                case 11:
                    byte bByteValue2 = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue2 & 255)}, 1));
                case 12:
                    TextView2 textView2 = (TextView2) obj;
                    Intrinsics.checkNotNullParameter(textView2, "it");
                    String text = textView2.text();
                    Intrinsics.checkNotNullExpressionValue(text, "text(...)");
                    return text;
                case 13:
                    Pair2 pair2 = (Pair2) obj;
                    Intrinsics.checkNotNullParameter(pair2, "it");
                    JSONObject jSONObject = (JSONObject) pair2.second;
                    // Keeps the pair only when at least one of the values read for main_url and
                    // backup_url is non-blank.
                    return (StringUtils.isBlank(u_2.t("main_url", jSONObject)) && StringUtils.isBlank(u_2.t("backup_url", jSONObject))) ? false : true;
                case 14:
                    Pair2 pair22 = (Pair2) obj;
                    Intrinsics.checkNotNullParameter(pair22, "<destruct>");
                    String str3 = (String) pair22.first;
                    JSONObject jSONObject2 = (JSONObject) pair22.second;
                    // Quality candidates are tried in this order: quality_desc, height, vheight,
                    // quality, then the pair's own first string, each converted by qualityNumber.
                    MappedSequence mappedSequence = Sequences.map(new Pairs(0, (Object[]) new String[]{u_2.t("quality_desc", jSONObject2), u_2.t("height", jSONObject2), u_2.t("vheight", jSONObject2), u_2.t("quality", jSONObject2), str3}), new ActionCallback(1, ApiClient2.routerDataParser, RouterDataParser.class, "qualityNumber", "qualityNumber(Ljava/lang/String;)I", 0, 0, 10));
                    Iterator it3 = ((Sequence) mappedSequence.sequence).iterator();
                    // First quality number above zero, if any.
                    Object firstPositive = null;
                    while (it3.hasNext()) {
                        Object next2 = ((ResultCallback) mappedSequence.transformer).apply(it3.next());
                        // The loop stops at the first positive number, so later candidates are
                        // never converted once one succeeds.
                        if (((Number) next2).intValue() > 0) {
                            firstPositive = next2;
                            break;
                        }
                    }
                    Integer num = (Integer) firstPositive;
                    // With no positive candidate the key uses 0; for example quality_desc giving 0
                    // and height giving 720 yields a key with 720.
                    return new CacheKey(Integer.valueOf(num != null ? num.intValue() : 0), str3, jSONObject2);
                case 15:
                    String str4 = (String) obj;
                    Intrinsics.checkNotNullParameter(str4, "line");
                    // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE, so a line mentioning HTTP,
                    // Cookie or Token in any case is dropped even when it looks like a stack
                    // frame.
                    return (ErrorReport.framePattern.matches(str4) || ErrorReport.altFramePattern.matches(str4) || RegexUtils.containsMatch("(exception|cause) [A-Za-z_$][\\w.$]{1,180}", "compile(...)", str4)) && !Pattern.compile("https?|cookie|token|sessionid|authorization", 66).matcher(str4).find();
                case 16:
                    String raw = (String) obj;
                    Intrinsics.checkNotNullParameter(raw, "raw");
                    String string = StringUtils.trim(raw).toString();
                    // A line matching the Java frame pattern is returned only trimmed.
                    if (ErrorReport.framePattern.matches(string)) {
                        return string;
                    }
                    // Groups: 1 is the native frame number, 2 the path of the .so file, 3 the
                    // optional text inside parentheses after it.
                    Pattern patternCompile = Pattern.compile("#([0-9]{1,3})\\s+pc\\s+[a-fA-F0-9]+\\s+([^\\s]+\\.so)(?:\\s+\\(([^\\r\\n]{1,180})\\))?.*");
                    Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    Matcher matcher = patternCompile.matcher(string);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    MatchResult matchResult = !matcher.matches() ? null : new MatchResult(matcher, string);
                    // Lines that are neither Java frames nor native frames map to null.
                    if (matchResult == null) {
                        return null;
                    }
                    Object str5 = ((Groups) matchResult.groups()).get(1);
                    String library = StringUtils.substringAfterLast(((Groups) matchResult.groups()).get(2), '/');
                    Object obj2 = ((Groups) matchResult.groups()).get(3);
                    String str6 = (String) (StringUtils.isBlank((String) obj2) ? null : obj2);
                    String str7 = str6 != null ? " ".concat(str6) : null;
                    // For "#03 pc 0001a2b4 /system/lib64/libfoo.so (bar+12)" this gives "native
                    // #03 libfoo.so bar+12"; the pc address is dropped, and a blank or absent
                    // group 3 adds nothing.
                    return "native #" + str5 + " " + library + (str7 != null ? str7 : "");
                case 17:
                    byte bByteValue3 = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue3 & 255)}, 1));
                case 18:
                    byte bByteValue4 = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue4 & 255)}, 1));
                case 19:
                    Cookie cookie = (Cookie) obj;
                    Intrinsics.checkNotNullParameter(cookie, "it");
                    // Builds one name=value fragment from the cookie's name and value.
                    return cookie.name + "=" + cookie.value;
                case 20:
                    PendingWatchHistory pendingWatchHistory = (PendingWatchHistory) obj;
                    Intrinsics.checkNotNullParameter(pendingWatchHistory, "it");
                    return pendingWatchHistory.progress.series.id;
                case 21:
                    Response response = (Response) obj;
                    Intrinsics.checkNotNullParameter(response, "response");
                    // 401 and 403 are checked before isSuccessful, so they always raise
                    // AuthException rather than the generic IOException below.
                    if (DataParsers.setOf(new Integer[]{401, 403}).contains(Integer.valueOf(response.code))) {
                        throw new AuthException();
                    }
                    if (!response.isSuccessful()) {
                        // Other non-success codes throw IOException with the HTTP status code
                        // embedded in the message.
                        throw new IOException(RegexUtils.concat(response.code, "账号服务请求失败（HTTP ", "）"));
                    }
                    ResponseBody responseBody = response.body;
                    if (responseBody == null) {
                        throw new IOException("账号服务未返回数据");
                    }
                    InputStream inputStream = responseBody.byteStream();
                    byte[] byteArray;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] bArr = new byte[8192];
                        // Reading continues only while at most 1048576 bytes are buffered, so at
                        // most one more 8192-byte chunk is read past the limit and a huge body is
                        // never fully loaded.
                        while (byteArrayOutputStream.size() <= 1048576) {
                            int i3 = inputStream.read(bArr);
                            if (i3 < 0) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, i3);
                        }
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th4) {
                        try {
                            throw th4;
                        } finally {
                            // On failure closeFinally closes the stream before the original
                            // throwable propagates.
                            MediaUtils.closeFinally(inputStream, th4);
                        }
                    }
                    // On the normal path the stream is closed explicitly here.
                    inputStream.close();
                    // A body of exactly 1048576 bytes is accepted; anything longer was cut short
                    // by the loop and is rejected here.
                    if (byteArray.length > 1048576) {
                        throw new IOException("账号响应过大");
                    }
                    String str8 = new String(byteArray, kotlin.text.Charsets.UTF_8);
                    List list = response.headers.toList();
                    String token = Response.header(response, "X-Tt-Token");
                    // The body is decoded as UTF-8 and returned with all headers; a missing
                    // X-Tt-Token header becomes an empty string instead of null.
                    return new WireResponse(str8, token == null ? "" : token, list);
                case 22:
                    byte bByteValue5 = ((Byte) obj).byteValue();
                    // Unlike the other byte branches, the unsigned value is XORed with 5 before
                    // formatting, so 0x00 becomes "05" and 0xff becomes "fa".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf((bByteValue5 & 255) ^ 5)}, 1));
                case 23:
                    byte bByteValue6 = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue6 & 255)}, 1));
                case 24:
                    byte bByteValue7 = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(bByteValue7 & 255)}, 1));
                case 25:
                    Map.Entry entry3 = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry3, "<destruct>");
                    String str9 = (String) entry3.getKey();
                    String str10 = (String) entry3.getValue();
                    // Key and value are each passed through HostNames.encode separately and then
                    // joined with '='.
                    return HostNames.encode(str9) + "=" + HostNames.encode(str10);
                case 26:
                    String str11 = (String) obj;
                    if (str11 != null) {
                        // Collapses every run of control, format, separator or whitespace
                        // characters into a single space, so "a\n\t b" becomes "a b".
                        String string2 = Pattern.compile("[\\p{Cc}\\p{Cf}\\p{Z}\\s]+").matcher(str11).replaceAll(" ");
                        Intrinsics.checkNotNullExpressionValue(string2, "replaceAll(...)");
                        String string3 = StringUtils.trim(string2).toString();
                        if (string3 != null) {
                            str11 = string3;
                        }
                    }
                    // A null input becomes the empty string here and then leaves through the blank
                    // check as null.
                    if (str11 == null) {
                        str11 = "";
                    }
                    if (StringUtils.isBlank(str11)) {
                        return null;
                    }
                    // Cut to 80 chars without splitting a surrogate pair.
                    int endIndex;
                    if (str11.length() <= 80) {
                        endIndex = Math.min(80, str11.length());
                    } else if (!Character.isHighSurrogate(str11.charAt(79)) || !Character.isLowSurrogate(str11.charAt(80))) {
                        endIndex = Math.min(80, str11.length());
                    } else {
                        endIndex = 79;
                    }
                    String truncated = StringUtils.take(endIndex, str11);
                    // Scans backward from the last character to strip trailing whitespace that
                    // truncation may have exposed; text that is all whitespace leaves the empty
                    // string.
                    int length = truncated.length() - 1;
                    CharSequence charSequenceSubSequence = "";
                    if (length >= 0) {
                        while (true) {
                            int i4 = length - 1;
                            if (CharClasses.isWhitespace(truncated.charAt(length))) {
                                if (i4 < 0) {
                                    break;
                                } else {
                                    length = i4;
                                }
                            } else {
                                charSequenceSubSequence = truncated.subSequence(0, length + 1);
                                break;
                            }
                        }
                    }
                    String string4 = charSequenceSubSequence.toString();
                    // Returns null rather than an empty label when nothing is left after trimming.
                    if (StringUtils.isBlank(string4)) {
                        return null;
                    }
                    return string4;
                default:
                    // Any kind outside 0 to 26 returns true for a null argument and false
                    // otherwise.
                    return obj == null;
            }
        } catch (Throwable throwable) {
            // Nothing is wrapped: the caller receives the original throwable, including checked
            // ones such as IOException and AuthException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable is
        // thrown; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
