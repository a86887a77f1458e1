/*
 * Enum with two constants, PREVIOUS and NEXT, and no state or behaviour of its own.
 */
package app.ui;

public enum Direction {

    PREVIOUS,

    NEXT;

    Direction() {
    }
}
