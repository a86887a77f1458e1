/* Stand-in for OkHttp's Headers.Builder under the code's name app.http.HeadersBuilder; builders.HeadersBuilder and app.builder.HeadersBuilder extend it. */
package app.http;

import java.util.ArrayList;

public class HeadersBuilder {
    private final ArrayList<String> namesAndValues = new ArrayList<>(20);

    // R8 merged several classes into this one; kind 1 is the headers builder, the only kind callers make.
    public HeadersBuilder(int kind) {
    }

    /** Adds without checks: the header-line reader feeds it lines with an empty name. */
    public final HeadersBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public final HeadersBuilder addLenient(String name, String value) {
        return add(name, value);
    }

    public final HeadersBuilder removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }

    public final i2.m_2 build() {
        return new i2.m_2(namesAndValues.toArray(new String[0]));
    }
}
