/* Stand-in for androidx.media3.datasource.BaseDataSource under R8's renamed names: the transfer bookkeeping (k initializing, l started, c bytes, j ended). */
package J;

public abstract class c_2 implements h_2 {
    private long bytesTransferred;

    protected c_2(boolean isNetwork) {
    }

    /** transferInitializing. */
    protected final void k() {
        bytesTransferred = 0;
    }

    /** transferStarted(dataSpec). */
    protected final void l(j_2 dataSpec) {
    }

    /** bytesTransferred(count). */
    protected final void c(int count) {
        bytesTransferred += count;
    }

    /** transferEnded. */
    protected final void j() {
    }
}
