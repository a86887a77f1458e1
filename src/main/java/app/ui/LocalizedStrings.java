/*
 * Maps display text that arrives in Simplified Chinese back to its string resource and returns
 * that resource in the app's current locale. init must run first: it stores the app Resources that
 * getFormattedString needs and, on its first call only, builds from Chinese-locale Resources a
 * lookup from plain text to id and a list of pattern/id pairs for strings with positional
 * placeholders. resolveText then tries the exact lookup, the patterns with captured arguments
 * resolved recursively, a split on " · ", and finally a brand-name substitution.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LocalizedStrings {
    /**
     * Matches positional placeholders such as %1$s or %12$s; the $ is quoted because it is a regex
     * anchor.
     */
    public static final e2.e_2 formatPattern;
    /**
     * Replaced by init with Chinese text to resource id, for strings holding no placeholder.
     */
    public static Object idByText;
    /**
     * Replaced by init with one pair per placeholder string: a pattern built from its Chinese text
     * and the id to format with.
     */
    public static Object patterns;
    /**
     * Set on every init call; volatile so a thread calling getFormattedString sees the latest
     * Resources.
     */
    public static volatile Resources appResources;
    public static Resources localizedResources;

    static {
        String quote = Pattern.quote("$");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "quote(...)");
        String pattern = "%[0-9]+" + quote + "s";
        formatPattern = new e2.e_2(pattern);
        idByText = L1.s.g;
        patterns = L1.r_2.g_3;
    }

    public static String resolve(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return resolveText(0, value);
    }

    public static String getFormattedString(int id, Object... args) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
        Resources res = appResources;
        // Called before init there are no Resources, and this throws IllegalStateException.
        if (res == null) {
            throw new IllegalStateException("Required value was null.");
        }
        String string;
        // With no args the string is fetched unformatted, so % sequences in it come back as
        // written.
        if (args.length == 0) {
            string = res.getString(id);
        } else {
            string = res.getString(id, Arrays.copyOf(args, args.length));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "let(...)");
        return string;
    }

    // The name most callers use for getFormattedString.
    public static String getString(int id, Object... args) {
        return getFormattedString(id, args);
    }

    // The name the player's data source and the style menu use for getFormattedString.
    public static String get(int id) {
        return getFormattedString(id);
    }

    public static String resolveText(int depth, String value) {
        // Recursion stops past depth 4: more deeply nested captured text is returned as it came
        // in.
        if (depth > 4) {
            return value;
        }
        // Exact match first: a value equal to a placeholder-free Chinese string returns that
        // string's current-locale text.
        Integer num = (Integer) ((Map) idByText).get(value);
        if (num != null) {
            return getFormattedString(num.intValue());
        }
        Iterator it = ((List) patterns).iterator();
        while (it.hasNext()) {
            K1.Pair pair = (K1.Pair) it.next();
            e2.e_2 regex = (e2.e_2) pair.first;
            int formatId = ((Number) pair.second).intValue();
            regex.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "input");
            Matcher matcher = regex.g.matcher(value);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            e2.c_2 matchResult = matcher.matches() ? new e2.c_2(matcher, value) : null;
            // Example: a Chinese format "A%1$sB" yields the pattern ^\QA\E(.*?)\QB\E$; input "AxB"
            // matches, the captured "x" is itself resolved at depth + 1, and the format is filled
            // with that result. Patterns are tried in list order and the first full match wins.
            if (matchResult != null) {
                Iterable iterable = L1.j_2.N(matchResult.a(), 1);
                ArrayList destination = new ArrayList(L1.l_2.F(iterable));
                Iterator iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    String group = (String) iterator2.next();
                    destination.add(resolveText(depth + 1, group));
                }
                String[] args = (String[]) destination.toArray(new String[0]);
                return getFormattedString(formatId, Arrays.copyOf(args, args.length));
            }
        }
        // Text containing " · " is split into parts, and the result comes from L1.j_2.U over those
        // parts with an IndexedTextMapper at this depth; the brand step below is not reached for
        // it.
        if (kotlin.text.StringsKt.contains(value, " · ", false)) {
            Iterable components = kotlin.text.StringsKt.split(value, new String[]{" · "}, false, 0);
            return L1.j_2.U(components, " · ", new IndexedTextMapper(depth), 30);
        }
        // Replace the Chinese text of this resource with its text in the current locale
        Resources zhResources = localizedResources;
        String localizedText = zhResources != null ? zhResources.getString(R.string.brand_name) : null;
        // Before init, or when the Chinese brand name is empty, the value is returned unchanged.
        if (localizedText == null) {
            localizedText = "";
        }
        return (localizedText.length() <= 0 || !kotlin.text.StringsKt.contains(value, localizedText, false)) ? value : kotlin.text.StringsKt.replace(value, localizedText, getFormattedString(R.string.brand_name), false);
    }

    public static void init(Context context) {
        int[] ids = WebHelper.resourceIds;
        // Resources are refreshed on every call, but the Chinese tables below are built only on
        // the first one.
        appResources = context.getResources();
        if (localizedResources != null) {
            return;
        }
        // A copy of the current configuration with locale zh-CN yields Resources that return the
        // Chinese text whatever the device language is.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.SIMPLIFIED_CHINESE);
        localizedResources = context.createConfigurationContext(config).getResources();
        ArrayList zhSingleIds = new ArrayList();
        for (int i = 0; i < 196; i++) {
            int id = ids[i];
            e2.e_2 regex = formatPattern;
            Resources resources = localizedResources;
            kotlin.jvm.internal.Intrinsics.checkNotNull(resources);
            String string = resources.getString(id);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Strings with no placeholder go into the exact-text map; the rest are handled as
            // patterns below.
            if (!regex.g.matcher(string).find()) {
                zhSingleIds.add(Integer.valueOf(id));
            }
        }
        int capacity = L1.u_2.I(L1.l_2.F(zhSingleIds));
        if (capacity < 16) {
            capacity = 16;
        }
        Map destination = new LinkedHashMap(capacity);
        for (Object element : zhSingleIds) {
            int i2 = ((Number) element).intValue();
            Resources resources2 = localizedResources;
            kotlin.jvm.internal.Intrinsics.checkNotNull(resources2);
            String string2 = resources2.getString(i2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // If two ids share the same Chinese text, the later id overwrites the earlier one in
            // the map.
            destination.put(string2, element);
        }
        idByText = destination;
        // Turn every format string into a regex whose groups capture its arguments
        Iterable idList = L1.h_2.O(ids);
        ArrayList list = new ArrayList();
        for (Number number : (Iterable<Number>) idList) {
            int id2 = number.intValue();
            Resources resources3 = localizedResources;
            kotlin.jvm.internal.Intrinsics.checkNotNull(resources3);
            String string3 = resources3.getString(id2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            e2.e_2 regex2 = formatPattern;
            regex2.getClass();
            String text = string3;
            if (text.length() < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
            }
            ActionTask placeholderFinder = new ActionTask(19, regex2, text);
            e2.d_2 nextMatch = e2.d_2.o;
            List matches = d2.l_2.H(new d2.i_2(0, placeholderFinder, nextMatch));
            K1.Pair pair;
            // A string without placeholders gives no pair, so only format strings end up in
            // patterns.
            if (matches.isEmpty()) {
                pair = null;
            } else {
                StringBuilder builder = new StringBuilder("^");
                int start = 0;
                for (e2.c_2 match : (List<e2.c_2>) matches) {
                    Matcher placeholder = match.a;
                    String literal = text.substring(start, o1.e_2.u(placeholder.start(), placeholder.end()).g);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(literal, "substring(...)");
                    String quoted = Pattern.quote(literal);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
                    builder.append(quoted);
                    // Each placeholder becomes a lazy group, and the literal text before it is
                    // quoted so regex characters in the Chinese text match literally.
                    builder.append("(.*?)");
                    Matcher placeholderEnd = match.a;
                    start = o1.e_2.u(placeholderEnd.start(), placeholderEnd.end()).h + 1;
                }
                String tail = text.substring(start);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                String quotedTail = Pattern.quote(tail);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quotedTail, "quote(...)");
                // Anchoring with ^ and $ fits resolveText's use of matches(), which only accepts a
                // whole-value match.
                String regexText = builder.append(quotedTail).append("$").toString();
                e2.e_2 textRegex = new e2.e_2(regexText, 0);
                Integer formatId = id2;
                pair = new K1.Pair(textRegex, formatId);
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        patterns = list;
    }
}
