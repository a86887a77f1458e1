/* Stand-in for kotlin.enums.EnumEntries under the renamed name enums.EnumEntryList. */
package enums;

public final class EnumEntryList extends R1.a_2 {
    public EnumEntryList(Enum[] entries) {
        super(entries);
    }
}
