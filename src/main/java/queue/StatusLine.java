package queue;

import java.util.ArrayDeque;
import java.util.Collection;

import app.series.AdSource;

/**
 * The ad sources one interstitial request may still try, in the order given; each attempt takes
 * the next with poll.
 */
public final class StatusLine {
    public final ArrayDeque<AdSource> sources;

    public StatusLine(Collection<AdSource> sources) {
        this.sources = new ArrayDeque<>(sources);
    }

    /** The next source to try, or null once all were tried. */
    public final AdSource poll() {
        return this.sources.poll();
    }
}
