/* Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under the renamed name app.runtime.ReflectiveFunction: hands on to kotlin-stdlib. */
package app.runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class ReflectiveFunction extends FunctionReferenceImpl {
    public ReflectiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
