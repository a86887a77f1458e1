/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the renamed name app.runtime.ObjectHolder: the same type as
   app.runtime.ValueHolder, which it extends, so one holder can be passed under either name. */
package app.runtime;

public final class ObjectHolder<T> extends ValueHolder<T> {
}
