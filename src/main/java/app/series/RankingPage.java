package app.series;

import java.util.List;

/**
 * One page of a discover ranking as the ranking API answered it: the config and selection it was
 * answered for (which may differ from the asked ones), its entries, and the cursor of the next page
 * (null after the last one).
 */
public final class RankingPage {
    public final DiscoverConfig source;
    public final DiscoverSelection body;
    public final List groups;
    public final DiscoverCursor next;

    public RankingPage(DiscoverConfig source, DiscoverSelection body, List groups, DiscoverCursor next) {
        this.source = source;
        this.body = body;
        this.groups = groups;
        this.next = next;
    }
}
