package app.ui;

/**
 * Takes the ads manager that an IMA ads request answers with (kind 0 is VideoAdController's
 * loader): the controller keeps it as its session, listens to its events and lets it load the ad
 * into the controller's player.
 */
public final class AdLoaderListener implements W0.AdsLoadedListener {
    public final VideoAdController state;
    public final int kind;

    public AdLoaderListener(VideoAdController state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void onAdsManagerLoaded(com.google.ads.interactivemedia.v3.impl.AdsManagerLoadedEvent event) {
        VideoAdController state = this.state;
        com.google.ads.interactivemedia.v3.impl.h_2 session = event.getAdsManager();
        state.adSession = session;
        session.addAdEventListener(new AdEventListener(state));
        // LOADED comes back through the event listener once the player holds the media.
        session.init();
    }
}
