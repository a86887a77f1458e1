/* Stand-in for Guava's Joiner under R8's renamed name: a appends the parts with the separator. */
package I;

import java.util.Iterator;

public final class a_2 {
    private final String separator;

    public a_2(String separator) {
        this.separator = separator;
    }

    public StringBuilder a(StringBuilder builder, Iterator<?> parts) {
        if (parts.hasNext()) {
            builder.append(parts.next());
            while (parts.hasNext()) {
                builder.append(separator).append(parts.next());
            }
        }
        return builder;
    }
}
