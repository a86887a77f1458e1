/* Stand-in for androidx.media3.datasource.DataSource under R8's renamed names: e opens a DataSpec and returns the length (-1 if unknown), read returns -1 at the end, p is the uri. */
package J;

import android.net.Uri;
import java.io.IOException;

public interface h_2 {
    long e(j_2 dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri p();

    void close() throws IOException;
}
