/* Stand-in for androidx.media3.datasource.BaseDataSource under R8's renamed names: the transfer bookkeeping (k initializing, l started, c bytes, j ended). */
package J;

public abstract class c_2 implements h_2 {
    private final boolean isNetwork;
    private j_2 dataSpec;
    private long bytesTransferred;

    protected c_2(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /** transferInitializing. */
    protected final void k() {
        bytesTransferred = 0;
    }

    /** transferStarted(dataSpec). */
    protected final void l(j_2 dataSpec) {
        this.dataSpec = dataSpec;
    }

    /** bytesTransferred(count). */
    protected final void c(int count) {
        bytesTransferred += count;
    }

    /** transferEnded. */
    protected final void j() {
        dataSpec = null;
    }
}
