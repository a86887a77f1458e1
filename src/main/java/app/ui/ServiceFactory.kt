/*
 * Builds one of two network objects, chosen by index. Index 0 creates an HTTP client with a
 * device-info interceptor, HTTP/1.1 only, no retry, no redirect following and 3, 4 and 6 values
 * for the connect, read and write timeouts. Any other index wraps the client returned by the
 * owner's exitTracker in a DeviceRegistrationClient.
 */
package app.ui

import app.series.ClientDevice
import app.series.DeviceInfoInterceptor
import app.series.DeviceRegistrationClient
import app.util3.HostNames
import callbacks.Action
import com.lordavio.tv.LordavioApplication
import http.HttpClient
import http.HttpClientBuilder
import http.HttpProtocol
import java.util.concurrent.TimeUnit
import webview.support.BoundaryAdapter

class ServiceFactory(val owner: CrashMonitor, val index: Int) : Action {
    override fun run(): Any {
        return when (index) {
        0 -> {
            val builder = HttpClientBuilder()
            val app0 = owner.context.applicationContext as LordavioApplication
            val tvDeviceHeaderProvider = app0.bidScheduler.run() as ClientDevice
            val interceptor = DeviceInfoInterceptor(tvDeviceHeaderProvider)
            builder.interceptors.add(interceptor)
            builder.setConnectionPool(BoundaryAdapter(6))
            builder.setProtocols(HostNames.protocolsOf(HttpProtocol.HTTP_1_1))
            builder.retryOnFailure = false
            builder.followRedirects = false
            val unit = TimeUnit.SECONDS
            builder.setConnectTimeout(3L)
            builder.setReadTimeout(4L)
            builder.setWriteTimeout(6L, unit)
            HttpClient(builder)
        }

        else -> {
            // The cast throws if exitTracker returns anything other than an HttpClient.
            val httpClient0 = owner.exitTracker.run() as HttpClient
            DeviceRegistrationClient(httpClient0)
        }
    }

    }
}
