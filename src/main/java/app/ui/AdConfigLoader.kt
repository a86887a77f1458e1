/*
 * Loads the ad configuration over HTTP and keeps the latest result in config and hasConfig for
 * other code to read. The constructor builds a client that attaches device details through an
 * interceptor, uses HTTP/1.1 only and turns off retry on failure. requestConfig cancels any
 * earlier call, increments requestSeq and enqueues a new request. Its AdPolicyLoader callback
 * receives that sequence number and the start time. Registered listeners run in insertion order
 * when notifyListeners is called.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.dispatch2.DispatchTask
import app.series.AdConfig
import app.series.ClientDevice
import app.series.DeviceInfoInterceptor
import app.util3.HostNames
import callbacks.Action
import com.lordavio.tv.LordavioApplication
import http.HttpClient
import http.HttpClientBuilder
import http.HttpProtocol
import java.util.concurrent.TimeUnit
import network.Call
import request.RequestBuilder
import webview.support.BoundaryAdapter

class AdConfigLoader(context: Context) {
    @JvmField var call: Call? = null
    /**
     * Each request takes the value after incrementing, so the first request gets 1, and that value
     * goes with the request into its callback.
     */
    @JvmField var requestSeq = 0L
    @JvmField var hasConfig = false
    @JvmField var config: AdConfig? = null
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField val client: HttpClient
    val listeners: LinkedHashSet<Action>
    @JvmField val periodicReload: TaskRunnable
    @JvmField val checkTask: DispatchTask

    init {
        val builder = HttpClientBuilder()
        val app0 = context.applicationContext as LordavioApplication
        val tvDeviceHeaderProvider = app0.bidScheduler.run() as ClientDevice
        val interceptor = DeviceInfoInterceptor(tvDeviceHeaderProvider)
        builder.interceptors.add(interceptor)
        builder.setConnectionPool(BoundaryAdapter(6))
        builder.setProtocols(HostNames.protocolsOf(HttpProtocol.HTTP_1_1))
        val unit = TimeUnit.SECONDS
        builder.setConnectTimeout(5L)
        builder.setReadTimeout(10L)
        // Only the write timeout is given an explicit unit here.
        builder.setWriteTimeout(10L, unit)
        builder.retryOnFailure = false
        client = HttpClient(builder)
        listeners = LinkedHashSet()
        periodicReload = TaskRunnable(1, this)
        checkTask = DispatchTask(3, this)
    }

    /**
     * Returns true only when all four checks pass: hasConfig is set, config is non-null, config is
     * enabled and expiresAt is later than the current wall-clock milliseconds. An expiresAt equal
     * to the current time counts as stale.
     */
    fun isConfigFresh(): Boolean {
        if (hasConfig) {
            val current = config
            if (current != null && current.enabled && current.expiresAt > System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    fun notifyListeners() {
        // Iterate over a copy of the listener set
        for (listener in listeners.toList()) {
            // Because the loop runs over a copy, a listener can add or remove entries in the set
            // while it runs without breaking the iteration.
            listener.run()
        }
    }

    /**
     * At most one call from this loader is left active, because the previous call is cancelled
     * before the new one is stored in call.
     */
    fun requestConfig() {
        val previous = call
        if (previous != null) {
            previous.cancel()
        }
        val seq = ++requestSeq
        // elapsedRealtime is monotonic, so a duration measured from it is not affected by changes
        // to the wall clock.
        val startedAt = SystemClock.elapsedRealtime()
        val builder = RequestBuilder()
        builder.url("https://ads-config.example/api/public/ads/config?packageName=com.lordavio.tv&schemaVersion=2&capabilities=self,ima&placements=interstitial,left,right,pause,splash&versionCode=133")
        // Asks intermediaries not to serve a cached copy, so each request fetches the current
        // configuration.
        builder.header("Cache-Control", "no-cache")
        val configRequest = builder.build()
        val newCall = Call(client, configRequest)
        call = newCall
        newCall.enqueue(AdPolicyLoader(this, seq, startedAt))
    }
}
