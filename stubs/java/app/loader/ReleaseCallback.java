/* Stand-in for androidx.media3.exoplayer.upstream.Loader.ReleaseCallback under a readable alias. */
package app.loader;

public interface ReleaseCallback {
}
