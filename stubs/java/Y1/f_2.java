/* Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under R8's renamed name Y1.f_2: hands on to kotlin-stdlib. */
package Y1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class f_2 extends FunctionReferenceImpl {
    public f_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // A bound reference. The adapted-call flags only describe the reference for reflection, which the
    // library's FunctionReferenceImpl does not take, so they are not kept.
    public f_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
