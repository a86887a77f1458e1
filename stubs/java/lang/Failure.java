/* Stand-in for kotlin.Result.Failure under the renamed name lang.Failure: callers only test values with instanceof; K1.b_2 is the failure value. */
package lang;

public interface Failure {
}
