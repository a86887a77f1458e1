package app.series;

/**
 * How a report upload ended: accepted by the server, worth another try later, or rejected for good.
 */
public enum AckResult {
    ACKNOWLEDGED,
    RETRY,
    INVALID
}
