/* Stand-in for androidx.media3.common.TrackSelectionParameters under a readable alias. */
package app.media;

public class TrackParameters {
}
