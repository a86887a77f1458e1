/*
 * Record for one ad slot: its placement, load controller and container, plus mutable state (the
 * shown content and the prepared and dismissed flags), which TaskRunnable reads before finishing a
 * slot load.
 */
package app.ui;

import android.widget.FrameLayout;

import app.dispatch2.LoadController;
import app.series.AdPlacement;

public final class AdSlot {
    public final AdPlacement ad;
    public final LoadController host;
    public final FrameLayout container;
    public AdContentHolder content;
    public boolean prepared;
    public boolean dismissed;

    public AdSlot(AdPlacement ad, LoadController host, FrameLayout container) {
        this.ad = ad;
        this.host = host;
        this.container = container;
    }
}
