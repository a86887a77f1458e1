/* Stand-in for the audio sink listener of media3's MediaCodecAudioRenderer under a readable alias: it holds the renderer it reports to. */
package codec;

public final class RendererLink {
    public Object renderer;
}
