package app.series;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import java.util.regex.Pattern;

/**
 * Turns exceptions and raw traces into the text that crash and playback-error reports carry: stack
 * frames and exception class names only, with URLs, credentials and long numbers (ids, phone
 * numbers) masked, and bounded in size, since the reports leave the device.
 */
public final class ErrorReport {
    private static final int MAX_LINES = 100;
    private static final int MAX_LINE_CHARS = 300;
    private static final int MAX_TRACE_CHARS = 16000;
    private static final String SENSITIVE_TEXT =
            "(?i)https?://[^\\s)]+|(token|cookie|sessionid|session_key|authorization|passport)\\s*[=:]\\s*[^\\s,;)]+|[\\w.+-]+@[\\w-]+\\.[\\w.]+|\\d{6,}";

    /** A Java stack frame line: "at pkg.Class.method(File.java:12)". */
    public static final e2.e_2 framePattern = new e2.e_2("at [A-Za-z_$][\\w$.<>/-]{0,300}\\([^()\\r\\n]{0,180}\\)");
    /** A native frame as SwitchTransform normalises it: "native #07 libc.so abort+164". */
    public static final e2.e_2 altFramePattern = new e2.e_2("native #[0-9]{1,3} [^\\s]{1,180}\\.so( [^\\r\\n]{1,180})?");
    /** A fully qualified class name, such as the exception class of a report. */
    public static final e2.e_2 QUALIFIED_NAME_PATTERN = new e2.e_2("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)+");
    /** Values that must not leave the device: URLs, credential pairs, e-mail addresses, long digit runs. */
    public static final e2.e_2 tracePattern = new e2.e_2(SENSITIVE_TEXT);
    /** The same masking pattern under the name some callers read. */
    public static final e2.e_2 regex = tracePattern;

    // The masking pattern in java.util.regex form, for replacing.
    private static final Pattern SENSITIVE = Pattern.compile(SENSITIVE_TEXT);

    private ErrorReport() {
    }

    /** Masks sensitive values line by line and bounds the line count, line length and total size. */
    public static String scrub(String trace) {
        StringBuilder out = new StringBuilder();
        int lines = 0;
        for (String raw : trace.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (lines == MAX_LINES) {
                break;
            }
            line = SENSITIVE.matcher(line).replaceAll("<redacted>");
            if (line.length() > MAX_LINE_CHARS) {
                line = line.substring(0, MAX_LINE_CHARS);
            }
            if (out.length() + line.length() + 1 > MAX_TRACE_CHARS) {
                break;
            }
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(line);
            lines++;
        }
        return out.toString();
    }

    /** The trace of a native crash, already reduced to frame lines. */
    public static String clean(String trace) {
        return scrub(trace);
    }

    /** The trace as a crash report's JSON carries it; scrubbing twice changes nothing. */
    public static String formatTrace(String trace) {
        return scrub(trace);
    }

    /**
     * The exception, its frames and its causes, each as "Class: message" then "at ..." lines, then
     * scrubbed. A cause already printed ends the chain, so a cycle cannot loop.
     */
    public static String describe(Throwable error) {
        List<String> lines = new ArrayList<>();
        Map<Throwable, Boolean> seen = new IdentityHashMap<>();
        Throwable current = error;
        String prefix = "";
        while (current != null && seen.put(current, Boolean.TRUE) == null && lines.size() < MAX_LINES) {
            String message = current.getMessage();
            lines.add(prefix + current.getClass().getName() + (message == null ? "" : ": " + message));
            for (StackTraceElement frame : current.getStackTrace()) {
                if (lines.size() >= MAX_LINES) {
                    break;
                }
                lines.add("at " + frame);
            }
            current = current.getCause();
            prefix = "Caused by: ";
        }
        return scrub(String.join("\n", lines));
    }
}
