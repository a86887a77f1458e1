/* Stand-in for androidx.customview.poolingcontainer's per-view listener holder under a readable name. */
package viewtags;

import java.util.ArrayList;

public final class TagHolder {
    /** Listeners told when the view's pooling container releases it. */
    public final ArrayList items = new ArrayList();
}
