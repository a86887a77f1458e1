/* Stand-in for kotlin.enums.EnumEntries under the renamed name app.sync.EntryList. */
package app.sync;

public final class EntryList extends R1.a_2 {
    public EntryList(Enum[] entries) {
        super(entries);
    }
}
