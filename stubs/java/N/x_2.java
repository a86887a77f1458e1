/* Stand-in for DefaultAudioSink's stream event callback under R8's renamed name. */
package N;

public final class x_2 {
    public x_2(Object owner) {
    }
}
