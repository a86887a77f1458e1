/*
 * Shares a TraceConfig for numeric IDs of one to thirty digits.
 */
package app.series;

import app.text.TraceConfig;

public abstract class VideoIdPatterns {

    public static final TraceConfig NUMERIC_ID = new TraceConfig("[0-9]{1,30}");
}
