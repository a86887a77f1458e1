/*
 * The sync steps in order; SyncStepException tags each failure with one of them.
 */
package app.series;

public enum SyncStep {
    READ_LIBRARY,
    READ_STATE,
    WRITE,
    CONFIRM
}
