/* Stand-in for media3's MediaSourceList forwarding listener under a readable alias: host.dispatcher hears load events (the plain player sends none). */
package app.player;

public final class EventForwarder {
    public final Host host = new Host();

    public static final class Host {
        public final Dispatcher dispatcher = new Dispatcher();
    }

    public static final class Dispatcher {
        public void onLoadEvent(int windowIndex, app.source.PeriodId periodId, app.source.LoadInfo loadInfo,
                app.source.MediaData mediaData, int generation) {
        }
    }
}
