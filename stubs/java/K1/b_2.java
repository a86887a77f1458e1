/* Stand-in for kotlin.Result.Failure under R8's renamed name K1.b_2 (exception is g). It also is every readable
   Failure alias the code tests with instanceof, so one failure value answers all of them. */
package K1;

import java.io.Serializable;

public final class b_2 implements Serializable, Failure, app.core.Failure, app.model.Failure, app.result.Failure,
        outcome.Failure, result.Failure, results.Failure, lang.Failure {
    public final Throwable g;

    public b_2(Throwable exception) {
        this.g = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && kotlin.jvm.internal.Intrinsics.areEqual(g, ((b_2) other).g);
    }

    @Override
    public int hashCode() {
        return g.hashCode();
    }

    // Same text as kotlin.Result.Failure.
    @Override
    public String toString() {
        return "Failure(" + g + ")";
    }
}
