/*
 * Listens for events on behalf of a VideoAdController. The event itself is used only for a null
 * check, and both kinds behave the same way.
 */
package app.ui;

import app.event.Event;
import app.event.EventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds forward any event to adEvents and do nothing once the controller is
 * released.
 */
public final class EventCallback implements EventListener {
    public final int kind;
    public final VideoAdController owner;

    public EventCallback(VideoAdController videoAdController, int kind) {
        this.kind = kind;
        this.owner = videoAdController;
    }

    @Override
    public final void onEvent(Event event) {
        switch (this.kind) {
            case 0: {
                // A null event throws even when the controller is already released, because this
                // check runs first.
                Intrinsics.checkNotNullParameter(event, "it");
                VideoAdController videoAdController = this.owner;
                // released is read on every event, so events that arrive after release are dropped
                // without touching adEvents.
                if (!videoAdController.released) {
                    videoAdController.adEvents.a();
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(event, "it");
                VideoAdController videoAdController = this.owner;
                if (!videoAdController.released) {
                    videoAdController.adEvents.a();
                    return;
                }
                return;
            }
        }
    }
}
