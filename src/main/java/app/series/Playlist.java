package app.series;

import java.util.List;

/**
 * The support page's channels: the primary column and the secondary column, each a list of
 * SupportEntry. Equality decides whether the support view rebuilds.
 */
public final class Playlist {
    public final List<SupportEntry> primary;
    public final List<SupportEntry> secondary;

    public Playlist(List<SupportEntry> primary, List<SupportEntry> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) other;
        return primary.equals(playlist.primary) && secondary.equals(playlist.secondary);
    }

    @Override
    public int hashCode() {
        return primary.hashCode() * 31 + secondary.hashCode();
    }
}
