package app.ui;

import java.util.Map;

/**
 * A value read only when a storage batch is written. Kind 7 reads key from the map source, so a
 * missing partition yields null and its stored key is removed.
 */
public final class DeferredValue implements X1.a_2 {
    public final int kind;
    public final Object source;
    public final Object key;

    public DeferredValue(int kind, Object source, Object key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object a() {
        return ((Map) this.source).get(this.key);
    }
}
