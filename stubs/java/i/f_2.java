/* Stand-in for an androidx object R8 renamed i.f_2: the caller only constructs it. */
package i;

public final class f_2 {
}
