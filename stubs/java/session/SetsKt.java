/* Stand-in for OMID's AdSessionConfiguration under the code's name session.SetsKt (creative type and whether the native side
   owns impressions); the OMID stand-in session only records it. */
package session;

public final class SetsKt {
    public final int creativeType;
    public final boolean nativeImpressions;

    public SetsKt(int creativeType, boolean nativeImpressions) {
        this.creativeType = creativeType;
        this.nativeImpressions = nativeImpressions;
    }
}
