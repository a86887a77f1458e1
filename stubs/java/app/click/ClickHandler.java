/* Stand-in for media3's analytics event lambda for onRenderedFirstFrame under the code's name app.click.ClickHandler: the event
   time, the video output and when it rendered. */
package app.click;

public final class ClickHandler {
    public final Object eventTime;
    public final Object output;
    public final long renderTimeMs;

    public ClickHandler(Object eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
