/*
 * Argument-check failure thrown by the SharedUtils checks. Throwable's constructor calls
 * fillInStackTrace, so the frame filtering below runs once per instance, as it is created.
 */
package helpers;

import java.util.ArrayList;

public final class ArgumentCheckException extends IllegalArgumentException {
    public static final String utilsClassName = SharedUtils.class.getName();

    // drops SharedUtils frames so the trace starts at the caller
    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        super.fillInStackTrace();
        StackTraceElement[] stackTrace = getStackTrace();
        ArrayList stackTraceWithoutUtils = new ArrayList<>();
        for (StackTraceElement element : stackTrace) {
            // Frames are matched on their exact class name, so SharedUtils frames are removed
            // wherever they appear; all other frames keep their order.
            if (!element.getClassName().equals(utilsClassName)) {
                stackTraceWithoutUtils.add(element);
            }
        }
        setStackTrace((StackTraceElement[]) stackTraceWithoutUtils.toArray(new StackTraceElement[0]));
        return this;
    }

    public ArgumentCheckException(String message) {
        super(message);
    }
}
