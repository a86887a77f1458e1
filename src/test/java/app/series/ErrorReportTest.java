package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.LineFilter;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;

/** Crash and playback-error reports leave the device: their traces are masked, bounded and reduced to frames. */
public class ErrorReportTest {
    @Test
    public void masksUrlsCredentialsMailsAndLongNumbers() {
        String scrubbed = ErrorReport.scrub("  java.io.IOException: GET https://api.example/x?id=1 failed\n\n"
            + "token=abc123 cookie: s=1 user me@mail.example.com id 1234567 code 12345");
        assertEquals("java.io.IOException: GET <redacted> failed\n"
            + "<redacted> <redacted> user <redacted> id <redacted> code 12345", scrubbed);
        // Scrubbing what is already scrubbed changes nothing, as CrashReport.toJson relies on.
        assertEquals(scrubbed, ErrorReport.formatTrace(scrubbed));
    }

    @Test
    public void boundsLineCountLineLengthAndTotalSize() {
        StringBuilder trace = new StringBuilder();
        for (int i = 0; i < 150; i++) trace.append("at a.B.c(B.java:").append(i).append(")\n");
        assertEquals(100, ErrorReport.scrub(trace.toString()).split("\n").length);

        char[] longLine = new char[1000];
        Arrays.fill(longLine, 'x');
        StringBuilder wide = new StringBuilder();
        for (int i = 0; i < 80; i++) wide.append(longLine).append('\n');
        String bounded = ErrorReport.scrub(wide.toString());
        assertEquals(300, bounded.split("\n")[0].length());
        assertTrue(bounded.length() <= 16000);
        assertEquals(53, bounded.split("\n").length);
    }

    @Test
    public void describesCausesOnceEvenInACycle() {
        IllegalStateException outer = new IllegalStateException("outer");
        RuntimeException inner = new RuntimeException("inner", outer);
        outer.initCause(inner);
        String text = ErrorReport.describe(outer);
        assertTrue(text.startsWith("java.lang.IllegalStateException: outer\nat "));
        assertTrue(text.contains("\nCaused by: java.lang.RuntimeException: inner\n"));
        assertEquals(text.indexOf("IllegalStateException"), text.lastIndexOf("IllegalStateException"));
    }

    @Test
    public void crashReportJsonCarriesTheScrubbedTrace() throws Exception {
        CrashReport report = new CrashReport("r1", "java", "crash", 5L, "7.2", 72L, 0, 0, "java.lang.Error",
            "java.lang.Error: see http://x.example/1\nat a.B.c(B.java:1)", new CrashContext(3));
        JSONObject json = report.toJson();
        assertEquals("java.lang.Error: see <redacted>\nat a.B.c(B.java:1)", json.getString("trace"));
        assertEquals("startup", json.getJSONObject("context").getString("screen"));
        assertEquals(1, json.getInt("schemaVersion"));
    }

    @Test
    public void systemTracesKeepOnlyFramesAndExceptionLines() {
        LineFilter keep = new LineFilter(16);
        assertTrue((Boolean) keep.b("    at com.x.Y.run(Y.java:12)"));
        assertTrue((Boolean) keep.b("native #07 libc.so abort+164"));
        assertTrue((Boolean) keep.b("Caused by: java.lang.IllegalStateException: boom"));
        assertTrue((Boolean) keep.b("java.lang.NullPointerException"));
        assertFalse((Boolean) keep.b("pid: 1234, tid: 1234, name: main"));
        assertFalse((Boolean) keep.b("Process: com.lordavio.tv, user 42"));
    }
}
