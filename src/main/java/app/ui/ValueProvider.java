/*
 * Returns the wrapped value for index 0 and any unlisted index. For index 1 it closes the value
 * when it is a ResultHandle, and returns Unit.
 */
package app.ui;

import app.series.ResultHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int index;
    public final Object value;

    public ValueProvider(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.value;
            case 1:
                // Values of any other type, null included, are left untouched.
                if (value instanceof ResultHandle) {
                    ((ResultHandle) value).close();
                }
                return Unit.INSTANCE;
            default:
                return this.value;
        }
    }
}
