/* Stand-in for kotlin.Unit under the renamed name app.core.Unit. Kotlin's Unit is one object under every name, so this is
   an interface that K1.g_2 implements, and INSTANCE is K1.g_2's one value. */
package app.core;

public interface Unit {
    Unit INSTANCE = K1.g_2.a;
}
