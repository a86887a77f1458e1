/* Stand-in for kotlin.NoWhenBranchMatchedException under the readable alias errors.UnmatchedBranchException. */
package errors;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super();
    }
}
