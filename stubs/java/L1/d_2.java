/* Stand-in for kotlin.collections.AbstractCollection under R8's renamed name L1.d_2: the read-only collection base (here list-shaped,
   since the code's only such collections are the enum entry lists). */
package L1;

public abstract class d_2 extends java.util.AbstractList {
}
