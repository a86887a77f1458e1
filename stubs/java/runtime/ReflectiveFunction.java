/* Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (and its bound, adapted form) under the renamed name
   runtime.ReflectiveFunction: hands on to kotlin-stdlib. */
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class ReflectiveFunction extends FunctionReferenceImpl {
    public ReflectiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // A bound reference. The adapted-call flags only describe the reference for reflection, which the
    // library's FunctionReferenceImpl does not take, so they are not kept.
    public ReflectiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
