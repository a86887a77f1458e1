/*
 * Three load outcomes, with ordinals in this order: text, empty, cancelled.
 */
package app.series;

public enum LoadState2 {
    TEXT,
    EMPTY,
    CANCELLED
}
