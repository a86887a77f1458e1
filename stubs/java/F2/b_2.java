/* Stand-in for jsoup's QuietAppendable under R8's renamed name: appends to a StringBuilder or other Appendable,
   rethrowing IOException unchecked. */
package F2;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class b_2 {
    private Appendable out;

    public b_2 a(char c) {
        try {
            out.append(c);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public b_2 b(CharSequence text) {
        try {
            out.append(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
