/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name app.task.ResultCallback. X1.l_2 (R8's name for the same type) extends it,
   so the code's X1.l_2 values fit where this name is expected. */
package app.task;

public interface ResultCallback extends kotlin.jvm.functions.Function1 {
    @Override
    Object invoke(Object value);
}
