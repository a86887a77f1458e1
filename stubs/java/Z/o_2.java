/* Stand-in for androidx.media3.extractor.Extractor under R8's renamed names. */
package Z;

import java.io.IOException;

public interface o_2 {
    /** sniff(input). */
    boolean f(p_2 input) throws IOException;

    /** init(output). */
    void g(q_2 output);

    /** read(input, seekPosition). */
    int i(p_2 input, E.w_2 seekPosition);

    /** seek(position, timeUs). */
    void c(long position, long timeUs);

    /** release(). */
    default void a() {
    }

    /** getSniffFailureDetails(). */
    default Object d() {
        return getClass().getSimpleName();
    }
}
