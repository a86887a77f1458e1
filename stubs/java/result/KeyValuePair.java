/* Stand-in for kotlin.Pair under the renamed name result.KeyValuePair: util.CommonUtils imports it and uses none of it. */
package result;

public final class KeyValuePair {
}
