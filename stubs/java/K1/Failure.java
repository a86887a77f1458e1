/* Stand-in for kotlin.Result.Failure under the renamed name K1.Failure: callers only test values with instanceof; K1.b_2 is the failure value. */
package K1;

public interface Failure {
}
