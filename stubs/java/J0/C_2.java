/* Stand-in for a media3 PlayerView surface sync lambda under R8's renamed name (nothing to do once the sync group is added). */
package J0;

public final class C_2 implements Runnable {
    @Override
    public void run() {
    }
}
