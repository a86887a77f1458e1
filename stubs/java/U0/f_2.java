/* Stand-in for androidx.webkit's ConditionallySupportedFeature under R8's renamed name U0.f_2. */
package U0;

public abstract class f_2 {
}
