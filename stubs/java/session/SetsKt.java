/* Stand-in for OMID's AdSessionConfiguration under the code's name session.SetsKt (creative type and whether the native side
   owns impressions); the OMID stand-in session only records it. */
package session;

public final class SetsKt {
    public SetsKt(int creativeType, boolean nativeImpressions) {
    }
}
