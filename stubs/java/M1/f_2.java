/* Stand-in for kotlin.collections.builders.MapBuilder under R8's renamed name M1.f_2: an insertion-ordered map. */
package M1;

import java.util.LinkedHashMap;

public class f_2 extends LinkedHashMap {
    public f_2() {
        super();
    }
}
