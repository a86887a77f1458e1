/* Stand-in for kotlin.collections.AbstractMutableList under R8's renamed name L1.e_2: the base of the list builder M1.c_2. */
package L1;

public abstract class e_2 extends java.util.AbstractList {
}
