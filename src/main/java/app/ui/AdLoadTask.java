/*
 * Holds the arguments for one deferred slot-load completion and, when invoked, passes them to
 * AdOverlayController.finishSlotLoad and returns Unit.
 */
package app.ui;

import app.series.AdFormat;
import app.series.AdPlacement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdLoadTask implements X1.a_2 {
    public final int kind;
    public final AdOverlayController ads;
    public final AdFormat callback;
    public final long delayMs;
    public final AdSlot slot;
    public final AdPlacement placement;

    /**
     * Each parameter is stored in its own final field. The value in kind is kept, but it does not
     * change what invoke passes on.
     */
    public AdLoadTask(AdSlot p0, AdOverlayController p1, long p2, AdFormat p3, AdPlacement p4, int i) {
        this.kind = i;
        this.slot = p0;
        this.ads = p1;
        this.delayMs = p2;
        this.callback = p3;
        this.placement = p4;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AdFormat callback = this.callback;
        AdPlacement placement = this.placement;
        // Both branches make the same finishSlotLoad call, so any kind value completes the slot
        // load in the same way, including values with no case of their own.
        switch (i) {
            case 0:
                AdOverlayController.finishSlotLoad(this.delayMs, this.slot, this.ads, placement, callback);
                break;
            default:
                AdOverlayController.finishSlotLoad(this.delayMs, this.slot, this.ads, placement, callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
