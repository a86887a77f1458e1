/*
 * Function object whose get returns the current wall-clock time in milliseconds as a Long;
 * INSTANCE describes it reflectively as System.currentTimeMillis.
 */
package app.series;

import functions.Action;
import runtime.ReflectiveFunction;

public final class CurrentTimeSupplier extends ReflectiveFunction implements X1.a_2 {

  public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

  @Override
  public Object get() {
    return Long.valueOf(System.currentTimeMillis());
  }

  public CurrentTimeSupplier(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
