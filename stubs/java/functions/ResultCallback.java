/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name functions.ResultCallback: an app.function.ResultCallback. X1.l_2 (R8's name for the same type) extends it,
   so the code's X1.l_2 values fit where this name is expected. */
package functions;

public interface ResultCallback extends app.function.ResultCallback {
}
