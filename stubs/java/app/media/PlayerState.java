/* Stand-in for androidx.media3.common.Player under a readable alias: available commands and track selection parameters. */
package app.media;

public interface PlayerState {
    androidx.media3.common.Player.Commands getCommands();

    TrackParameters getTrackParameters();

    void setTrackParameters(TrackParameters parameters);
}
