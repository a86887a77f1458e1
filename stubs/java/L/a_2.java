/* Stand-in for an ExoPlayer audio-manager lambda under R8's renamed name (posted to its handler; the plain player has no audio to manage). */
package L;

public final class a_2 implements Runnable {
    public a_2(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
