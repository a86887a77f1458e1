package app.ui;

import app.series.ErrorReport;

/**
 * Keeps the lines of a system trace that a crash report may carry, chosen by kind: 16 keeps Java
 * and native stack frames and the exception lines ("pkg.SomeException: ...", "Caused by: ...").
 */
public final class LineFilter implements X1.l_2 {
    public final int kind;

    public LineFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object value) {
        String line = ((String) value).trim();
        if (line.startsWith("Caused by: ")) {
            line = line.substring("Caused by: ".length());
        }
        java.util.regex.Matcher name = ErrorReport.QUALIFIED_NAME_PATTERN.g.matcher(line);
        boolean exceptionLine = name.lookingAt() && (name.end() == line.length() || line.charAt(name.end()) == ':');
        return Boolean.valueOf(ErrorReport.framePattern.g.matcher(line).matches() || ErrorReport.altFramePattern.g.matcher(line).matches() || exceptionLine);
    }
}
