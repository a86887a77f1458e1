/* Stand-in for kotlin.Result.Failure under the renamed name results.Failure: callers only test values with instanceof; K1.b_2 is the failure value. */
package results;

public interface Failure {
}
