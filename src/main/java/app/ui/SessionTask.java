/*
 * Runs one of two background steps, selected by kind, and posts the result to the owner's handler.
 * Kind 0 evaluates an ActionTask for a LibraryScanner's SeriesInfo and posts a ScanStep with the
 * integer result and the shared counters; kind 1 loads a ResultHandle for a
 * RecommendPlayerController and posts a PrepareRunnable for either the handle or the exception.
 * Both do their work through the given CancelableScope.
 */
package app.ui;

import app.series.CancelableScope;
import app.series.RecommendationVideo;
import app.series.ResultHandle;
import app.series.SeriesInfo;
import app.series.Ticket;

import java.util.ArrayList;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object first;
    public final long timestamp;
    public final Object second;
    public final Object owner;
    public final CancelableScope request;
    public final Object input;
    public final Object items;
    public final int generation;
    /**
     * Fields are reused by kind: lock holds a Counter for kind 0 but the RecommendationVideo for
     * kind 1, generation doubles as the item index, and first, second and items hold two counters
     * and a list or the ticket, media state and overlay.
     */
    public final Object lock;

    public SessionTask(int generation, LibraryScanner owner, CancelableScope request, SeriesInfo input, support.Counter property, long timestamp, support.Counter property2, support.Counter property3, ArrayList items) {
        this.kind = 0;
        this.generation = generation;
        this.owner = owner;
        this.request = request;
        this.input = input;
        this.lock = property;
        this.timestamp = timestamp;
        this.first = property2;
        this.second = property3;
        this.items = items;
    }

    public SessionTask(CancelableScope request, RecommendPlayerController controller, ResultHandle source, RecommendationVideo video, int itemIndex, Ticket ticket, MediaState state, PlayerOverlayView overlay, long startPosition) {
        this.kind = 1;
        this.request = request;
        this.owner = controller;
        this.input = source;
        this.lock = video;
        this.generation = itemIndex;
        this.first = ticket;
        this.second = state;
        this.items = overlay;
        this.timestamp = startPosition;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                int i = this.generation;
                LibraryScanner scanner = (LibraryScanner) this.owner;
                CancelableScope scope = this.request;
                SeriesInfo info = (SeriesInfo) this.input;
                support.Counter lockRef = (support.Counter) this.lock;
                long time = this.timestamp;
                support.Counter firstRef = (support.Counter) this.first;
                support.Counter secondRef = (support.Counter) this.second;
                ArrayList list = (ArrayList) this.items;
                // A scanner whose generation changed since this task was built makes the task
                // stale; it returns without doing the work or posting.
                if (i != scanner.generation) {
                    return;
                }
                Object obj;
                try {
                    // The result is narrowed to an Integer through Number.intValue; a throw
                    // instead leaves u_2.f's value in obj, and the ScanStep is posted either way
                    // together with the scope.
                    obj = Integer.valueOf(((Number) scope.execute(new ActionTask(6, scanner, info))).intValue());
                } catch (Throwable th) {
                    obj = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                }
                scanner.handler.post(new ScanStep(i, scanner, (java.io.Serializable) obj, lockRef, info, time, firstRef, secondRef, list, scope));
                return;
            }
            default: {
                CancelableScope scope = this.request;
                RecommendPlayerController controller = (RecommendPlayerController) this.owner;
                ResultHandle source = (ResultHandle) this.input;
                RecommendationVideo video = (RecommendationVideo) this.lock;
                int itemIndex = this.generation;
                Ticket ticket = (Ticket) this.first;
                MediaState state = (MediaState) this.second;
                PlayerOverlayView overlay = (PlayerOverlayView) this.items;
                long startPosition = this.timestamp;
                Y1.n_2 openedHandle = new Y1.n_2();
                try {
                    // CategoryLoadTask receives openedHandle, whose g field the catch below reads
                    // and closes when an Exception escapes.
                    ResultHandle handle = (ResultHandle) scope.execute(new CategoryLoadTask(source, controller, video, itemIndex, openedHandle));
                    controller.handler.post(new PrepareRunnable(controller, video, handle, state, ticket, overlay, startPosition, itemIndex));
                    return;
                } catch (Exception e) {
                    // Close whatever was opened before the failure
                    ResultHandle partial = (ResultHandle) openedHandle.g;
                    if (partial != null) {
                        partial.close();
                    }
                    controller.handler.post(new PrepareRunnable(controller, video, e, openedHandle, overlay, itemIndex, ticket, startPosition));
                    return;
                }
            }
        }
    }
}
