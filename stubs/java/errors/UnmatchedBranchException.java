/* Stand-in for kotlin.NoWhenBranchMatchedException under the readable alias errors.UnmatchedBranchException (the same exception as D2.a_2). */
package errors;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super();
    }
}
