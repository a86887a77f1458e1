/* Stand-in for IMA's AdMediaInfo under the name adplayer.MediaInfo: the same media the SDK hands the player as Y0.a_2. */
package adplayer;

public final class MediaInfo extends Y0.a_2 {
    public MediaInfo(String url) {
        super(url);
    }
}
