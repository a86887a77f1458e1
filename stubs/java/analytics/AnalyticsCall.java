/* Stand-in for an analytics event lambda under a readable alias: which callback (kind). */
package analytics;

public final class AnalyticsCall {
    public AnalyticsCall(int kind) {
    }
}
