/* Stand-in for androidx.media3.extractor.ExtractorsFactory under R8's renamed name: c lists the extractors to try for a uri. */
package Z;

import android.net.Uri;
import java.util.Map;

public interface r_2 {
    o_2[] c(Uri uri, Map<?, ?> responseHeaders);
}
