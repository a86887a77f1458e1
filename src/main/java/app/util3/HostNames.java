package app.util3;

import app.series.SearchHighlight;
import app.series.SyncStep;
import app.series.SyncStepException;
import http.HttpProtocol;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small static helpers that R8 gathered into one class: host and phone normalisation, URL
 * encoding of query parts, text reading, highlight ranges and the account sync step runner.
 */
public final class HostNames {
    /** An optional leading '+' and 5 to 20 digits: the form phone numbers are stored in. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");

    private HostNames() {
    }

    /**
     * Drops spaces, dashes and brackets; the empty string when what is left is not a phone number
     * (a masked number from the server, for example), so callers keep the one they have.
     */
    public static String canonicalize(String phone) {
        String compact = phone.replaceAll("[\\s\\-()]", "");
        return PHONE.matcher(compact).matches() ? compact : "";
    }

    /** Account info values are trimmed before use; a missing key reads as "". */
    public static String j(String value) {
        return value.trim();
    }

    public static <T> List<T> l(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static List<String> normalizeHost(String host) {
        return Collections.singletonList(host);
    }

    public static List<HttpProtocol> protocolsOf(HttpProtocol... protocols) {
        return Arrays.asList(protocols);
    }

    /** Form-encodes one query key or value as UTF-8. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String readAll(Reader reader) throws IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    /** True when index lies within the text and does not split a surrogate pair. */
    public static boolean isIndexInText(int index, String text) {
        if (index < 0 || index > text.length()) {
            return false;
        }
        return index == 0 || index == text.length()
                || !(Character.isHighSurrogate(text.charAt(index - 1)) && Character.isLowSurrogate(text.charAt(index)));
    }

    public static List<SearchHighlight> copyHighlights(List<SearchHighlight> highlights) {
        return Collections.unmodifiableList(new ArrayList<>(highlights));
    }

    /** Cookie domains: lower-cased ASCII form, or null when the host is not valid. */
    public static String toCanonicalHost(String host) {
        return okhttp3.internal.HostnamesKt.toCanonicalHost(host);
    }

    /**
     * Runs one account sync step; a failure is wrapped so the caller learns which step failed
     * (AccountSyncException reads it back).
     */
    public static Object runStep(SyncStep step, X1.a_2 action) throws SyncStepException {
        try {
            return action.a();
        } catch (Exception e) {
            throw e instanceof SyncStepException ? (SyncStepException) e : new SyncStepException(step, e);
        }
    }
}
