/* Stand-in for androidx.media3.exoplayer.video.spherical.Projection.Mesh under R8's renamed name: its sub-meshes. */
package Y;

public final class e_2 {
    public e_2(H.D_2[] subMeshes) {
    }
}
