/* Stand-in for media3's forwarding SeekMap under the readable alias app.callback.Callback: the extractor output wrapper that made it
   and the seek map it forwards to (BitSetInputWrapper.k). */
package app.callback;

public final class Callback implements Z.A_2 {
    public Callback(Object owner, Z.A_2 seekMap, Z.A_2 delegate) {
    }
}
