/* Stand-in for androidx.media3.exoplayer.drm.DrmSession under R8's renamed name (the app plays no DRM media; implementers declare the session calls themselves). */
package T;

public interface e_2 {
}
