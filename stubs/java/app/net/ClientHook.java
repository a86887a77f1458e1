/* Stand-in for OkHttp's Dispatcher under the code's name app.net.ClientHook (what RequestTask puts in the builder's dispatcher slot a, and what a client's g / ioExecutor hold): hands on to an okhttp3.Dispatcher. */
package app.net;

import java.util.concurrent.ExecutorService;

public final class ClientHook {
    public final okhttp3.Dispatcher okHttp;

    // R8 merged several classes into this one; kind 5 is the dispatcher, the only kind callers make.
    public ClientHook(int kind) {
        this(new okhttp3.Dispatcher());
    }

    public ClientHook(okhttp3.Dispatcher okHttp) {
        this.okHttp = okHttp;
    }

    /** cancelAll: cancels queued and running calls. */
    public void c() {
        okHttp.cancelAll();
    }

    /** executorService: the pool async calls run on. */
    public ExecutorService d() {
        return okHttp.executorService();
    }

    public void cancelPending() {
        c();
    }

    public ExecutorService executor() {
        return d();
    }
}
