/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.runtime.BoolHolder: the same type as
   app.runtime.FlagHolder, which it extends, so one holder can be passed under either name. */
package app.runtime;

public final class BoolHolder extends FlagHolder {
}
