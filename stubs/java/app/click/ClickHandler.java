/* Stand-in for the media3 analytics event lambda for a first rendered frame, under the readable alias app.click.ClickHandler: the
   event time, the video output and the render time (DeviceRegisterTask's default kind). */
package app.click;

public final class ClickHandler {
    public ClickHandler(app.events.EventBatch eventTime, Object output, long renderTimeMs) {
    }
}
