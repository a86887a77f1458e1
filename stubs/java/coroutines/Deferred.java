/* Stand-in for kotlinx.coroutines.Deferred under the renamed name coroutines.Deferred. */
package coroutines;

import kotlin.jvm.functions.Function1;

public interface Deferred {
    // invokeOnCompletion(onCancelling, invokeImmediately, handler): the handler gets the failure, or null on success.
    Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    // The value of a Deferred that completed normally.
    Object getCompleted();
}
