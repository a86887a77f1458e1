/* Stand-in for kotlin.collections.EmptyMap under R8's renamed name L1.s (INSTANCE is g): an app.sync.LibraryDefaults. */
package L1;

public final class s extends app.sync.LibraryDefaults {
    public static final s g = new s();

    private s() {}
}
