/* Stand-in for androidx.media3.common.audio.SonicAudioProcessor under R8's renamed fields (speed, pitch, formats, buffers); the stand-in player plays no audio. */
package F;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class k_2 implements h_2 {
    public int b;
    public float c;
    public float d;
    public f_2 e;
    public f_2 f;
    public f_2 g;
    public f_2 h;
    public ByteBuffer k;
    public ShortBuffer l;
    public ByteBuffer m;
}
