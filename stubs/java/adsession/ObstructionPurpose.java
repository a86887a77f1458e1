/* Stand-in for OMID's FriendlyObstructionPurpose under the name adsession.ObstructionPurpose. */
package adsession;

public enum ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
