/* Stand-in for androidx.media3.common.Format.Builder under R8's renamed names: d language, l container mime, m sample mime, J accessibility channel, p initialization data, r subsample offset. */
package E;

import java.util.List;

public final class s {
    public String d;
    public String l;
    public String m;
    public int J = -1;
    public List<?> p;
    public long r = Long.MAX_VALUE;

    public s() {
    }
}
