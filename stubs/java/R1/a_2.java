/* Stand-in for kotlin.enums.EnumEntries (EnumEntriesList) under R8's renamed name R1.a_2: the read-only list of an enum's constants. */
package R1;

import java.util.Iterator;
import java.util.RandomAccess;

public class a_2 extends L1.d_2 implements RandomAccess {
    private final Enum[] entries;

    public a_2(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }

    // The code walks these lists with kotlin-stdlib's list iterator type, L1.a_2.
    @Override
    public Iterator iterator() {
        return new app.sync.ActiveStateIterator(this);
    }

    @Override
    public boolean contains(Object element) {
        return element instanceof Enum && ((Enum) element).ordinal() < entries.length && entries[((Enum) element).ordinal()] == element;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum) element).ordinal() : -1;
    }
}
