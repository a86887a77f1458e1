/* Stand-in for OMID's AdSessionConfiguration under R8's merged name session.SetsKt: the creative type and whether the native layer
   measures it (JavaScriptSessionService's startSession); this host measures nothing. */
package session;

public final class SetsKt {
    public final int creativeType;
    public final boolean nativeMeasured;

    public SetsKt(int creativeType, boolean nativeMeasured) {
        this.creativeType = creativeType;
        this.nativeMeasured = nativeMeasured;
    }
}
