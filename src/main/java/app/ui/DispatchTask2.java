/*
 * Implements one Runnable type that carries a target object and an int and, when run, performs one
 * of five actions chosen by kind, so that small deferred UI or queue updates need no separate
 * classes. The general constructor takes any kind; the two others fix kind 2 for cover overlays
 * and kind 3 for player callbacks.
 */
package app.ui;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.dispatch.DispatchRunnable;
import app.dispatch2.AppConstants;
import app.dispatch2.Assertions;
import app.dispatch2.DispatchQueue;
import app.dispatch2.HandlerHolder;
import app.dispatcher.EventDispatcher;
import app.event.EventCallback;
import app.player.AppComponent;
import app.player.PlayerCallback;
import app.player.ValueArg;
import app.service.ServiceHolder;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchTask2(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        int value = this.value;
        // The kind selects how target is cast, so each kind must be paired with the matching
        // target type or the cast throws.
        switch (kind) {
            case 0:
                FocusGridView focusGridView = (FocusGridView) target;
                // Focus moves only if the grid still has focus when the delayed task runs, so a
                // late run does not take focus from another view.
                if (focusGridView.hasFocus()) {
                    focusGridView.focusPosition(value, false);
                    return;
                }
                return;
            case 1:
                ScrollView scrollView = (ScrollView) target;
                // This only shrinks the view: with height 800 and value 600 it becomes 600, and
                // with height 500 nothing changes.
                if (scrollView.getHeight() > value) {
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = value;
                    scrollView.setLayoutParams(layoutParams);
                    return;
                }
                return;
            case 2:
                CoverOverlayView coverOverlayView = (CoverOverlayView) target;
                // value is the generation captured at post time; if the overlay has moved on or is
                // no longer VISIBLE (0), the spinner stays hidden.
                if (value == coverOverlayView.generation && coverOverlayView.getVisibility() == 0) {
                    coverOverlayView.spinner.setVisibility(0);
                    return;
                }
                return;
            case 3:
                PlayerCallback playerCallback = (PlayerCallback) target;
                EventDispatcher eventDispatcher = playerCallback.eventDispatcher;
                int type = playerCallback.entries[value].item.type;
                eventDispatcher.send(eventDispatcher.currentEventInfo(), 1033, new EventCallback(26));
                return;
            default:
                AppComponent appComponent = ((ServiceHolder) target).component;
                String str = AppConstants.TAG;
                DispatchQueue dispatchQueue = appComponent.core.queue;
                ValueArg valueArg = new ValueArg(value, 2);
                dispatchQueue.getClass();
                // The queue may only be touched from its own handler's looper thread, which
                // Assertions.check enforces.
                boolean onQueueThread = Looper.myLooper() == ((HandlerHolder) dispatchQueue.holder).handler.getLooper();
                Assertions.check(onQueueThread);
                // The counter is raised before a ValueArg-carrying runnable is queued, and
                // complete(value) runs after it.
                dispatchQueue.firstEnabled++;
                dispatchQueue.enqueue(new DispatchRunnable(1, dispatchQueue, valueArg));
                Integer num = (Integer) dispatchQueue.last;
                dispatchQueue.complete(value);
                return;
        }
    }

    public DispatchTask2(int value, CoverOverlayView coverOverlayView) {
        this.kind = 2;
        this.value = value;
        this.target = coverOverlayView;
    }

    public DispatchTask2(PlayerCallback playerCallback, int value, boolean unused) {
        this.kind = 3;
        this.target = playerCallback;
        this.value = value;
    }
}
