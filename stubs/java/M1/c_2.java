/* Stand-in for kotlin.collections.builders.ListBuilder under R8's renamed name M1.c_2: a list filled once, then frozen by build(). */
package M1;

import java.util.ArrayList;
import java.util.RandomAccess;

public final class c_2 extends L1.e_2 implements RandomAccess {
    private final ArrayList backing;
    private boolean readOnly;

    public c_2(int initialCapacity) {
        this.backing = new ArrayList(initialCapacity);
    }

    // build(): later changes throw, as they do on kotlin-stdlib's built lists.
    public c_2 build() {
        readOnly = true;
        return this;
    }

    private void checkWritable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int index) {
        return backing.get(index);
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public Object set(int index, Object element) {
        checkWritable();
        return backing.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        checkWritable();
        modCount++;
        backing.add(index, element);
    }

    @Override
    public Object remove(int index) {
        checkWritable();
        modCount++;
        return backing.remove(index);
    }
}
