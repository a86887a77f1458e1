/* Stand-in for media3's ForwardingSeekMap (the start-offset seek map the wrapping extractor output hands on) under the code's
   name app.callback.Callback: the output it came through and the seek map it forwards to. */
package app.callback;

public final class Callback implements Z.A_2 {
    public final Object output;
    public final Z.A_2 seekMap;
    public final Z.A_2 delegate;

    public Callback(Object output, Z.A_2 seekMap, Z.A_2 delegate) {
        this.output = output;
        this.seekMap = seekMap;
        this.delegate = delegate;
    }
}
