/* Stand-in for kotlin.collections.AbstractList.IteratorImpl under R8's renamed name L1.a_2: the iterator of the read-only lists here. */
package L1;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class a_2 implements Iterator {
    private final List list;
    protected int index;

    public a_2(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(index++);
    }
}
