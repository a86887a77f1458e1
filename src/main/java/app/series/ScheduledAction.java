/*
 * A TimerTask that calls tick on its LocalServer each time the timer fires. The server is its only
 * state.
 */
package app.series;

import java.util.TimerTask;

public final class ScheduledAction extends TimerTask {
    public final LocalServer owner;

    public ScheduledAction(LocalServer server) {
        super();
        this.owner = server;
    }

    @Override
    public final void run() {
        this.owner.tick();
    }
}
