/* Stand-in for IMA's AdMediaInfo under R8's renamed name Y0.a_2: the media file of one ad, handed to the app's ad player. */
package Y0;

public class a_2 {
    private final String url;

    public a_2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
