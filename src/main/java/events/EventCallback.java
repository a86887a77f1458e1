package events;

/**
 * Small default callbacks that R8 merged into one class; kind picks which. 8 is the content
 * progress of an interstitial ads request: the ad plays outside any content, so there is no
 * content time to report. 10 is DanmakuView's needSegment until the player sets its own: no
 * segment loader is attached yet, so a request for one does nothing.
 */
public final class EventCallback implements X1.a_2, functions.Function2 {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return Y0.c_2.c;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return kotlin.Unit.INSTANCE;
    }
}
