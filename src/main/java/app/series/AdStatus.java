/*
 * Three ad states: enabled, off for today, off permanently.
 */
package app.series;

public enum AdStatus {
    ENABLED,
    TODAY_OFF,
    PERMANENT_OFF;

    AdStatus() {
    }
}
