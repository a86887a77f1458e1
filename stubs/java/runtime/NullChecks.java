/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name runtime.NullChecks: runtime.Intrinsics hands on to kotlin-stdlib. */
package runtime;

public final class NullChecks extends Intrinsics {
}
