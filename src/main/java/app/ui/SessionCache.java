package app.ui;

/**
 * What MainActivity keeps for the signed-in session only (MainActivity.sessionCache). A session
 * change replaces it with a new, empty one, so nothing of the previous account survives; no caller
 * keeps anything in it yet.
 */
public final class SessionCache {
}
