/* Stand-in for an audio event lambda under R8's renamed name (kind 5: audio sink error); the app's listeners have no audio callbacks. */
package N;

public final class i_2 implements Runnable {
    public i_2(j_2 dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
