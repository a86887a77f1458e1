/*
 * Wraps a Payload as a typed item whose getType always returns the same fixed type code.
 */
package app.wrapper;

import app.common.Payload;

public final class TypedPayload implements TypedItem {

    public final Payload payload;

    public TypedPayload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
