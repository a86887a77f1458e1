/* Stand-in for OkHttp's Cookie under the code's name http.Cookie: what DataParsers.parseSetCookie builds, and the date-token patterns its expires parser matches (RFC 6265 cookie dates). */
package http;

import java.util.regex.Pattern;

public final class Cookie extends app.net.Cookie {
    // Groups 1 to 3: hour, minute, second.
    public static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");
    public static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    // The parser takes (offset of the month name in this text) / 4 as the month number, so the names sit 4 characters apart starting at offset 5.
    public static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");

    public Cookie(String name, String value, long expiresAt, String domain, String path, boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        super(name, value, expiresAt, domain, path, secure, httpOnly, persistent, hostOnly);
    }
}
