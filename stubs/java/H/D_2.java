/*
 * Stand-in for two media3 classes R8 gave this name: Projection.SubMesh (texture id, vertices, texture coordinates,
 * draw mode) and CopyOnWriteMultiset (the no-argument form).
 */
package H;

public final class D_2 {
    public D_2() {
        this(0, new float[0], new float[0], 0);
    }

    public D_2(int textureId, float[] vertices, float[] textureCoords, int mode) {
    }
}
