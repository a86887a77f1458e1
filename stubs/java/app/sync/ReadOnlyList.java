/* Stand-in for kotlin.enums.EnumEntries under the renamed name app.sync.ReadOnlyList. */
package app.sync;

public final class ReadOnlyList extends R1.a_2 {
    public ReadOnlyList(Enum[] entries) {
        super(entries);
    }
}
