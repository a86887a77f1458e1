/*
 * Five states in declaration order; ordinal() runs from 0 for IDLE to 4 for WAITING_FOR_HOST.
 */
package app.series;

public enum LoadState {
    IDLE,
    LOADING,
    READY,
    SHOWING,
    WAITING_FOR_HOST
}
