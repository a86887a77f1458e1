/* Stand-in for ProgressiveMediaPeriod's extractor output under R8's renamed name. */
package S;

public interface T_2 extends Z.q_2 {
}
