/* Stand-in for MediaSource.MediaPeriodId under a readable alias. */
package app.source;

public final class PeriodId {
}
