/* Stand-in for androidx.media3.exoplayer.source.LoadEventInfo under a readable alias. */
package app.source;

public final class LoadInfo {
}
