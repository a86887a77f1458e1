/* Stand-in for kotlin.collections.AbstractCollection under R8's renamed name L1.d_2: a read-only collection base. */
package L1;

public abstract class d_2 extends java.util.AbstractCollection {
}
