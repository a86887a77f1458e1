/*
 * Runs as a deferred UI callback for one ad slot. All of its inputs are captured in the
 * constructor. When invoked, it acts only if AdOverlayController.isSlotCurrent accepts the
 * captured start time, slot, overlay, placement and format. In that case it marks the slot
 * prepared, deactivates the content holder, and creates and lays out the overlay label in the
 * container.
 */
package app.ui;

import android.widget.FrameLayout;

import app.series.AdFormat;
import app.series.AdPlacement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRefreshTask implements X1.a_2 {
    public final AdSlot session;
    public final AdContentHolder controller;
    public final AdOverlayController splash;
    public final FrameLayout container;
    public final AdOverlayController splashRef;
    public final long startTime;
    public final AdFormat request;
    public final AdPlacement config;

    public AdRefreshTask(AdSlot session, AdContentHolder controller, AdOverlayController splash, FrameLayout container, AdOverlayController splashRef, long startTime, AdFormat request, AdPlacement config) {
        this.session = session;
        this.controller = controller;
        this.splash = splash;
        this.container = container;
        this.splashRef = splashRef;
        this.startTime = startTime;
        this.request = request;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        AdFormat request = this.request;
        AdPlacement config = this.config;
        long startTime = this.startTime;
        AdSlot session = this.session;
        // When the check returns false, nothing in the slot, holder or overlay changes and the
        // task just returns Unit.
        if (AdOverlayController.isSlotCurrent(startTime, session, this.splashRef, config, request)) {
            session.prepared = true;
            this.controller.setActive(false);
            AdOverlayController splash = this.splash;
            splash.createLabel(this.container);
            splash.updateLayout();
        }

        return Unit.INSTANCE;
    }
}
