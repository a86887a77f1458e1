/*
 * Immutable reply holding a token, a list of items and a message, with value equality and a
 * toString that shows none of them.
 */
package app.series;

import java.util.List;

public final class WireResponse {
    public final String token;
    public final List items;
    public final String message;

    /**
     * Arguments come in the order token, message, items, which differs from the field order, so
     * callers must pass message second.
     */
    public WireResponse(String token, String message, List items) {
        this.token = token;
        this.items = items;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireResponse)) {
            return false;
        }
        WireResponse wireResponse = (WireResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.token, wireResponse.token) || !kotlin.jvm.internal.Intrinsics.areEqual(this.items, wireResponse.items) || !kotlin.jvm.internal.Intrinsics.areEqual(this.message, wireResponse.message)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences token, items and message directly, so all three must be non-null before
     * hashing, although equals tolerates nulls.
     */
    @Override
    public final int hashCode() {
        return this.message.hashCode() + ((this.items.hashCode() + (this.token.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AccountWireResponse(\u5185\u5bb9\u5df2\u9690\u85cf)";
    }
}
