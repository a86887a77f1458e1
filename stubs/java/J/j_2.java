/* Stand-in for androidx.media3.datasource.DataSpec under R8's renamed names: a is the uri, e the position, f the length (-1 for "to the end"). */
package J;

import android.net.Uri;

public final class j_2 {
    public final Uri a;
    public final long e;
    public final long f;

    public j_2(Uri uri, long position, long length) {
        this.a = uri;
        this.e = position;
        this.f = length;
    }
}
