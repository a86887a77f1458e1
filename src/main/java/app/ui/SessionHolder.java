/*
 * Holds a fixed reference to one VideoAdController.
 */
package app.ui;

public final class SessionHolder {
    public final VideoAdController state;

    public SessionHolder(VideoAdController state) {
        this.state = state;
    }
}
