/* Stand-in for kotlin.Pair under the renamed name result.KeyValuePair: a K1.a_2 whose parts are read as key and value. */
package result;

public final class KeyValuePair extends K1.a_2 {
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
