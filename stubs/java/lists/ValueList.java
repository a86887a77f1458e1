/* Stand-in for kotlin.enums.EnumEntries under the renamed name lists.ValueList. */
package lists;

public final class ValueList extends R1.a_2 {
    public ValueList(Enum[] entries) {
        super(entries);
    }
}
