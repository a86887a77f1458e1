/* Stand-in for an androidx.lifecycle back-stack entry type under R8's renamed name; the app uses none. */
package androidx.lifecycle;

public final class a_2 {
}
