/* Stand-in for kotlin.jvm.functions.Function0 under the renamed name app.task.Action: an app.callbacks.Action. X1.a_2 (R8's name for the same type) extends it,
   so the code's X1.a_2 values fit where this name is expected. */
package app.task;

public interface Action extends app.callbacks.Action {
}
