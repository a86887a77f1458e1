/*
 * Runs when an ad asset finishes loading for one slot. It uses the start time captured at
 * construction to check whether the slot is still current; a stale asset is released and nothing
 * else happens. A current asset is stored in the slot and shown in the container. If show()
 * throws, the slot load is finished. In either outcome a 10-second TaskRunnable is posted to the
 * controller's handler.
 */
package app.ui;

import android.widget.FrameLayout;

import app.series.AdFormat;
import app.series.AdPlacement;

public final class AssetLoadHandler implements X1.l_2 {

    public final AdSlot asset;

    public final AdOverlayController host;

    public final long startTime;

    public final AdFormat mode;

    public final AdPlacement config;

    public final FrameLayout container;

    public AssetLoadHandler(AdSlot slot, AdOverlayController controller, long j, AdFormat adFormat, AdPlacement placement, FrameLayout frameLayout) {
        this.asset = slot;
        this.host = controller;
        this.startTime = j;
        this.mode = adFormat;
        this.config = placement;
        this.container = frameLayout;
    }

    @Override
    public final Object b(Object obj) {
        FrameLayout frameLayout = this.container;
        AdContentHolder loaded = (AdContentHolder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loaded, "asset");
        AdSlot slot = this.asset;
        AdOverlayController controller = this.host;
        long j = this.startTime;
        AdPlacement placement = this.config;
        AdFormat adFormat = this.mode;
        if (!AdOverlayController.isSlotCurrent(j, slot, controller, placement, adFormat)) {
            loaded.release();
            return kotlin.Unit.INSTANCE;
        }
        slot.content = loaded;
        Object unit = kotlin.Unit.INSTANCE;
        try {
            // The third argument is false only for the PAUSE format.
            loaded.show(controller.activity, frameLayout, adFormat != AdFormat.PAUSE, new AdRefreshTask(slot, loaded, controller, frameLayout, controller, j, adFormat, placement), new AdLoadTask(slot, controller, j, adFormat, placement, 1));
        } catch (Throwable th) {
            unit = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
        }
        // K1.c_2.a gives a throwable here only when show() threw.
        if (K1.c_2.a(unit) != null) {
            AdOverlayController.finishSlotLoad(j, slot, controller, placement, adFormat);
        }
        // This is posted even after a failed show, so the slot always gets a timeout task.
        TaskRunnable timeoutTask = new TaskRunnable(slot, controller, j, adFormat, placement, 0);
        controller.handler.postDelayed(timeoutTask, 10000);
        return kotlin.Unit.INSTANCE;
    }
}
