/*
 * Extracts a JSON object embedded in an HTML page. It finds the first "_ROUTER_DATA" marker and
 * the next '{', then scans forward to balance braces and brackets until that brace closes. The
 * slice is then parsed with JSONObject. A missing marker, a missing brace or an unclosed object
 * each raise an IOException with its own message. qualityNumber separately reads a numeric quality
 * from a label.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RouterDataParser {
    public static JSONObject extractRouterData(String html) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(html, "html");
        int index = StringUtils.indexOf(html, "_ROUTER_DATA", 0, false, 6);
        if (index < 0) {
            throw new IOException("页面没有内容数据");
        } else {
            int start = StringUtils.indexOfChar(html, '{', index, 4);
            if (start < 0) {
                throw new IOException("页面数据格式错误");
            } else {
                // level counts open braces and brackets. escaped matters only inside a string
                // literal.
                int level = 0;
                boolean string = false;
                boolean escaped = false;
                int length = html.length();
                // Find the bracket that closes the opening brace, ignoring brackets inside string literals
                for (int i = start; i < length; i++) {
                    char character = html.charAt(i);
                    if (string) {
                        // The character after a backslash is consumed, so an escaped quote does
                        // not end the string.
                        if (escaped) {
                            escaped = false;
                        } else if (character == '\\') {
                            escaped = true;
                        } else if (character == '"') {
                            string = false;
                        }
                    } else if (character == '"') {
                        string = true;
                    } else if (character == '{' || character == '[') {
                        level++;
                    } else if (character == '}' || character == ']') {
                        level--;
                        // Example: for {"a":[1,{"b":"}"}]} the level goes 1, 2, 3, 2, 1, 0, and
                        // the quoted } is skipped. The slice therefore ends at the final brace.
                        if (level == 0) {
                            String json = html.substring(start, i + 1);
                            Intrinsics.checkNotNullExpressionValue(json, "substring(...)");
                            // Balanced text can still be invalid JSON, in which case JSONObject
                            // throws JSONException.
                            return new JSONObject(json);
                        }
                    }
                }
                // The input ended while level was still above 0.
                throw new IOException("页面数据不完整");
            }
        }
    }

    // The quality a label names: its first run of 2 to 4 digits ("720p" gives 720), or 0 (SwitchTransform 14).
    public int qualityNumber(String text) {
        // A null label gives 0. The match is greedy with at most four digits, so "12345" gives
        // 1234.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9]{2,4})").matcher(text == null ? "" : text);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }
}
