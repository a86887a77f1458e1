package app.dispatch2;

import app.series.AdPlacement;

/**
 * One start of the splash ad: the placement it shows. Only the spec AdOverlayController holds
 * now may still show; the first commit also calls it SplashConfig.
 */
public final class SplashSpec {
    public final AdPlacement placement;

    public SplashSpec(AdPlacement placement) {
        this.placement = placement;
    }
}
