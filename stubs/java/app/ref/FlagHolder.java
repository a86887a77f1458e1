/* Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the renamed name app.ref.FlagHolder: the same type as Y1.k_2, which it
   extends, so WebHelper's holder is the one PageLoadClient takes (its element is g). */
package app.ref;

public final class FlagHolder extends Y1.k_2 {
}
