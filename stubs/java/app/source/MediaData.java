/* Stand-in for androidx.media3.exoplayer.source.MediaLoadData under a readable alias. */
package app.source;

public final class MediaData {
}
