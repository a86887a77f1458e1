/* Stand-in for kotlin.collections.builders.MapBuilder under the renamed name app.builders.PartitionMap. */
package app.builders;

public final class PartitionMap extends M1.f_2 {
    public PartitionMap() {
        super();
    }
}
