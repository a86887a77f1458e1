package app.ui;

import app.series.DeviceRegistrationClient;

/**
 * A deferred value, chosen by kind: 4 is the playback-error uploader, a DeviceRegistrationClient
 * on the crash monitor's client (the one that adds the device headers for the reports host); 6 gives
 * focus back to a PlayerOverlayView's stage when its controls hide with focus in them; 8 is what a
 * support card's large view does when it closes.
 */
public final class BackgroundTask implements X1.a_2 {
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object a() {
        switch (this.kind) {
            case 4:
                // The Application installs the crash monitor before this reporter exists; its
                // uploader is shared.
                return (DeviceRegistrationClient) ErrorReporter.logger.sessionTracker.getValue();
            case 6:
                ((PlayerOverlayView) this.owner).stage.requestFocus();
                return kotlin.Unit.INSTANCE;
            case 8: {
                // A support card's large view closed: a rebuild that waited for it runs now.
                SupportChannelView view = (SupportChannelView) this.owner;
                if (view.pendingRebuild) {
                    view.buildLayout();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BackgroundTask kind " + this.kind);
        }
    }
}
