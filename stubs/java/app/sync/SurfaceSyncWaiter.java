/* Stand-in for media3 PlayerView's SurfaceSyncGroupCompatV34 under a readable alias (API 34 surface sync; the plain view has no surface). */
package app.sync;

public final class SurfaceSyncWaiter {
}
