/*
 * Seven overlay actions; their ordinals follow this declaration order.
 */
package app.ui;

public enum OverlayAction {
    DETAILS, LATER, FRAME, SLEEP, RESTART, RECOMMENDATIONS, RETRY;

    OverlayAction() {}

}
