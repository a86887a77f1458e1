/*
 * Runs one interstitial ad at a time. requestInterstitial resets all state, queues the eligible
 * placements and calls loadAd. loadAd tries placements one by one under a shared 10-second
 * deadline, either through an IMA ad loader or by downloading a self-hosted creative over HTTP,
 * and posts a timeout task for each attempt. showAd opens a fullscreen dialog, shows a video,
 * image or web view based on the creative type, and drives a countdown through updateCountdown.
 * requestId and sequence are generation counters: reset bumps both, so older callbacks fail their
 * id checks or matchesSession and do nothing.
 */
package app.ui

import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.AutoPlayState
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.ContinuousPlayState
import com.google.ads.interactivemedia.v3.impl.AdsRequestImpl.MutePlayState
import com.google.ads.interactivemedia.v3.impl.`JavaScriptMessage$MsgType` as MsgType
import com.google.ads.interactivemedia.v3.internal.d7
import com.lordavio.tv.LordavioApplication
import com.lordavio.tv.MainActivity
import com.lordavio.tv.R

import app.series.AdCreative
import app.series.AdFormat
import app.series.AdPlayback
import app.sync.DataParsers
import app.util.Clock
import app.sync.MapUtils
import events.EventCallback
import http.HttpClient
import network.Call
import queue.StatusLine
import web.session.JavaScriptSessionService

import java.io.File

class AdManager(
    @JvmField val activity: MainActivity,
    val displayCallback: X1.a_2,
    @JvmField val sessionListener: X1.a_2
) {
    /**
     * Generation id of the current request. Any callback holding an older id is ignored by loadAd,
     * updateCountdown, startCountdown and matchesSession.
     */
    @JvmField var requestId = 0L
    var mediaPlayer: Call? = null
    var adQueue: StatusLine? = null
    /**
     * An absolute SystemClock.elapsedRealtime value in milliseconds. requestInterstitial sets it
     * 10 seconds ahead, and loadAd stops trying once it has passed.
     */
    @JvmField var deadline = 0L
    var currentAd: AdCreative? = null
    @JvmField var cacheFile: File? = null
    /**
     * Placements still allowed to be tried, capped at 2 by requestInterstitial. loadAd decrements
     * it once per attempt.
     */
    var remainingAttempts = 0
    @JvmField var requestCallback: AdListener? = null
    @JvmField var pendingRequest: BitSetInputWrapper? = null
    var dialog: Dialog? = null
    var webView: WebView? = null
    var videoView: VideoView? = null
    var imageView: ImageView? = null
    @JvmField var countdownView: TextView? = null
    /**
     * showAd does nothing unless this is true, and it clears the flag, so a loaded ad is shown at
     * most once.
     */
    @JvmField var readyToShow = false
    @JvmField var countdownFinished = false
    /**
     * Zero means the countdown has not started. startCountdown only sets it while it is zero, and
     * reset puts it back to zero.
     */
    @JvmField var startTime = 0L
    @JvmField var imaRequest: VideoAdController? = null
    @JvmField var htmlContent: String? = null
    /**
     * Per-attempt counter, raised by loadAd and reset. matchesSession needs both it and requestId
     * to match.
     */
    var sequence = 0L
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Created on first use and cast to HttpClient in loadAd.
     */
    val playerFactory = lazy(RequestTask(this, 0))

    /**
     * Returns at once for a stale id. Otherwise it cancels the previous attempt's HTTP call and
     * IMA controller before polling, so only one attempt is in flight.
     */
    fun loadAd(id: Long) {
        if (id != requestId) return
        mediaPlayer?.cancel()
        mediaPlayer = null
        imaRequest?.release()
        imaRequest = null
        val queue = adQueue
        val ad = queue?.poll()
        // Stops when the queue is empty, the deadline has passed or the placement is not ready.
        // The listener is notified once and then cleared, so matchesSession is false for any late
        // callback.
        if (ad == null || SystemClock.elapsedRealtime() >= deadline || !getApp().isPlacementReady(AdFormat.INTERSTITIAL)) {
            Log.i("StreamBox", "Ad request unavailable")
            requestCallback?.onAdUnavailable()
            requestCallback = null
            return
        }
        // Tags this attempt's timeout task and load callbacks so they can be told apart from
        // earlier attempts.
        val requestSequence = ++sequence
        // While more than one attempt remains, each attempt gets at most 5 seconds of the overall budget.
        val timeout = (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(1L).let { timeout ->
            if (remainingAttempts > 1) minOf(5000L, timeout) else timeout
        }
        // Example: with 8000 ms left and 2 attempts remaining, the timeout is 5000 ms, and the
        // final attempt gets the whole 8000 ms. coerceAtLeast(1) keeps the delay positive.
        remainingAttempts--
        handler.postDelayed(DelayedTask2(this, id, requestSequence, 0), timeout)
        // IMA placements read vastUrl from the placement config, and the cast throws if it is
        // absent or not a String. This branch returns before the HTTP path.
        if (ad.platform == "ima") {
            val vastUrl = MapUtils.getValue(ad.config, "vastUrl") as String
            VideoAdController(
                activity,
                vastUrl,
                DanmakuFetchTask(this, id, requestSequence, 0),
                DanmakuFetchTask(this, id, requestSequence, 1),
                ResponseTransformer(3, this),
                RequestTask(this, 1)
            ).also {
                imaRequest = it
                // Any exception while creating the loader or sending the request goes to the
                // controller's adEvents instead of propagating. adLoader is stored only after both
                // succeed.
                try {
                    val service = it.manager.createAdsLoader(
                        activity,
                        com.google.ads.interactivemedia.v3.impl.y_2().apply {
                            d = "zh-CN"
                            a = "streambox-android-tv"
                            b = "1.0.0"
                            c = false
                        },
                        com.google.ads.interactivemedia.v3.impl.V_2(it.container, it.timer)
                    )
                    @Suppress("UNCHECKED_CAST")
                    (service.e.h as MutableList<Any?>).add(AdLoaderListener(it, 0))
                    service.f.add(GlobalTaskExecutor(it))
                    service.a(com.google.ads.interactivemedia.v3.impl.a_2().apply {
                        a = d7.g
                        f = ContinuousPlayState.UNKNOWN
                        g = d7.g
                        h = 1
                        b = vastUrl
                        c = EventCallback(8)
                        d = AutoPlayState.AUTO
                        e = MutePlayState.UNMUTED
                    })
                    it.adLoader = service
                } catch (e: Exception) {
                    it.adEvents.a()
                }
            }
            return
        }
        // Self-hosted placements pick one creative by weight. If none is picked, a task for this
        // attempt is posted instead of loading anything.
        val creative = DataParsers.pickWeighted(ad.creatives, Clock(0), ImpressionIdFormatter(22)) as AdCreative?
        if (creative == null) {
            handler.post(DelayedTask2(this, id, requestSequence, 1))
            return
        }
        currentAd = creative
        val request = JavaScriptSessionService().apply {
            setUrl(creative.url)
        }.buildRequest()
        val client = playerFactory.value as HttpClient
        // The call is kept in mediaPlayer so that reset or the next attempt can cancel it. The
        // callback receives the request id, this attempt's sequence and the chosen creative.
        Call(client, request).also { call -> mediaPlayer = call }.enqueue(AdMaterialLoader2().apply {
            owner = this@AdManager
            startPosition = id
            endPosition = requestSequence
            payload = creative
        })
    }

    /**
     * Returns false with no side effects when nothing is ready or the activity is finishing or
     * destroyed. Otherwise it stores the caller's request for completeAd and opens a
     * non-cancelable fullscreen dialog.
     */
    fun showAd(request: BitSetInputWrapper): Boolean {
        if (!readyToShow || !getApp().isPlacementReady(AdFormat.INTERSTITIAL) || activity.isDestroyed || activity.isFinishing) return false
        Log.i("StreamBox", "Ad display started")
        // Captured before the listeners are built, so their callbacks can be checked against
        // requestId later.
        val id = requestId
        readyToShow = false
        pendingRequest = request
        displayCallback.a()
        countdownFinished = false
        val root = FrameLayout(activity).apply {
            setBackgroundColor(-16777216)
            isFocusable = true
            isFocusableInTouchMode = true
        }
        dialog = Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(root)
            countdownView = TextView(activity).apply {
                setTextColor(-1)
                textSize = 17f
                setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
                setBackgroundColor(-1340596184)
                text = LocalizedStrings.getFormattedString(R.string.ad_playing)
            }
            setOnKeyListener(AdKeyListener(1, this@AdManager))
            show()
            window?.let {
                it.setLayout(-1, -1)
                it.addFlags(128)
                it.decorView.systemUiVisibility = 4102
            }
        }
        // IMA path. The container is detached from any earlier parent first, because an Android
        // view can have only one parent. Playback starts through adSession unless the controller
        // is released. This path returns before the 10-second task is posted.
        imaRequest?.let {
            (it.container.parent as? ViewGroup)?.removeView(it.container)
            root.addView(it.container, ViewGroup.LayoutParams(-1, -1))
            root.addView(countdownView, FrameLayout.LayoutParams(-2, -2, 81).apply {
                bottomMargin = dpToPx(24)
            })
            if (!it.released) it.adSession?.g(MsgType.start)
            return true
        }
        val creative = currentAd ?: return false
        val creativeUrl = creative.url
        val failure = AdVideoErrorListener(id, this)
        when (creative.type) {
            "video" -> {
                videoView = VideoView(activity).also {
                    root.addView(it, FrameLayout.LayoutParams(-1, -1, 17))
                    it.setOnPreparedListener(AdVideoPreparedListener(id, this, it, creative))
                    it.setOnCompletionListener(AdVideoCompletionListener(id, this))
                    it.setOnErrorListener(failure)
                    it.setVideoPath(cacheFile?.path)
                }
            }
            "image" -> {
                // Read the bounds first, then halve the size until the image fits within 1920x1080.
                val path = cacheFile?.path
                val bitmap = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bitmap)
                var scale = 1
                // Example: a 4000x3000 image tries scale 2 (2000 still exceeds 1920), then 4
                // (1000x750 fits), so inSampleSize is 4.
                while (bitmap.outWidth / scale > 1920 || bitmap.outHeight / scale > 1080) scale *= 2
                BitmapFactory.decodeFile(cacheFile?.path, BitmapFactory.Options().apply { inSampleSize = scale })
                    ?.let {
                        imageView = ImageView(activity).apply {
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            setImageBitmap(it)
                            root.addView(this, FrameLayout.LayoutParams(-1, -1))
                        }
                        startCountdown(id, this, creative)
                    } ?: run {
                        // If decoding fails, the ad completes as not shown. reset dismisses the
                        // dialog, and true is still returned because the outcome has already been
                        // reported.
                        completeAd(false)
                        return true
                    }
            }
            "web" -> {
                webView = WebHelper.createWebView(
                    activity,
                    creativeUrl,
                    StartedAdAction(id, this, creative),
                    SessionTimeoutAction(id, this)
                ).also {
                    root.addView(it, FrameLayout.LayoutParams(-1, -1))
                    // Uses the creative URL as the base URL so relative references resolve against
                    // it. A null htmlContent becomes an empty page after CSP injection.
                    it.loadDataWithBaseURL(
                        creativeUrl,
                        WebHelper.injectCsp(htmlContent.orEmpty()),
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
            else -> {}
        }
        root.addView(countdownView, FrameLayout.LayoutParams(-2, -2, 81).apply {
            bottomMargin = dpToPx(24)
        })
        // Runs ten seconds later with this id. reset removes it if the ad ends first.
        handler.postDelayed(DispatchTask3(id, this), 10_000L)
        root.requestFocus()
        return true
    }

    /**
     * Ignores stale ids and does nothing once the dialog is gone.
     */
    fun updateCountdown(seconds: Int, id: Long) {
        if (id != requestId || dialog == null) return
        // Example: for a 5-second ad with 1200 ms elapsed, remaining is 3800 ms and the label
        // shows (3800+999)/1000 = 4. Rounding up means the label never shows 0 before the
        // countdown finishes. It re-runs every 250 ms until remaining reaches 0.
        val remaining = (seconds * 1000L - (SystemClock.elapsedRealtime() - startTime)).coerceAtLeast(0L)
        countdownFinished = remaining == 0L
        countdownView?.text = if (countdownFinished) {
            LocalizedStrings.getFormattedString(R.string.ad_close)
        } else {
            LocalizedStrings.getFormattedString(R.string.ad_skip_in, ((remaining + 999) / 1000))
        }
        if (!countdownFinished) {
            handler.postDelayed(DelayedSeekTask(this, id, seconds), 250L)
        }
    }

    fun completeAd(notifyHost: Boolean) {
        // Acts only after showAd has stored a request. offset and the delegate are read before
        // reset clears pendingRequest, and the cast throws if the delegate is not an AdPlayback.
        val request = pendingRequest ?: return
        val offset = request.offset
        val client = request.delegate as AdPlayback
        reset()
        if (notifyHost) {
            client.waitForHost(offset, true)
        } else {
            client.waitForHost(offset, false)
        }
    }

    fun reset() {
        // Bumping both counters first invalidates every outstanding callback.
        // removeCallbacksAndMessages(null) then drops all pending tasks on this handler, including
        // timeouts and countdown ticks.
        requestId++
        sequence++
        mediaPlayer?.cancel()
        mediaPlayer = null
        handler.removeCallbacksAndMessages(null)
        requestCallback = null
        pendingRequest = null
        adQueue = null
        currentAd = null
        htmlContent = null
        readyToShow = false
        countdownFinished = false
        startTime = 0L
        imaRequest?.release()
        imaRequest = null
        videoView?.stopPlayback()
        videoView = null
        // The web view stops loading, is blanked and paused, and is detached from its parent
        // before destroy.
        webView?.run {
            stopLoading()
            loadUrl("about:blank")
            onPause()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        webView = null
        imageView?.setImageDrawable(null)
        imageView = null
        dialog?.dismiss()
        dialog = null
        countdownView = null
        // Deletes the downloaded creative so that cached files do not pile up across requests.
        cacheFile?.delete()
        cacheFile = null
    }

    /**
     * Truncates toward zero. For example, 10 dp at density 1.5 gives 15 px.
     */
    fun dpToPx(n: Int): Int = (n * activity.resources.displayMetrics.density).toInt()

    /**
     * Keeps only "self" and "ima" placements with positive weight. With no eligible placements,
     * loadAd polls null and reports the ad as unavailable at once.
     */
    fun requestInterstitial(request: AdListener) {
        Log.i("StreamBox", "Ad request started")
        reset()
        requestCallback = request
        deadline = SystemClock.elapsedRealtime() + 10_000L
        val eligible = getApp().getEligiblePlacements(AdFormat.INTERSTITIAL)
            .filter { it.platform in setOf("self", "ima") && it.weight > 0 }
        adQueue = StatusLine(eligible)
        remainingAttempts = minOf(2, eligible.size)
        loadAd(requestId)
    }

    fun getApp(): LordavioApplication = activity.application as LordavioApplication

    companion object {
        /**
         * True only for the current request and attempt while the listener has not yet been
         * notified or cleared.
         */
        @JvmStatic fun matchesSession(id: Long, host: AdManager, sequence: Long): Boolean =
            id == host.requestId && sequence == host.sequence && host.requestCallback != null

        /**
         * The startTime check ensures the countdown starts once per shown ad, even if the start
         * callback fires again.
         */
        @JvmStatic fun startCountdown(id: Long, host: AdManager, ad: AdCreative) {
            if (id == host.requestId && host.startTime == 0L) {
                host.startTime = SystemClock.elapsedRealtime()
                host.updateCountdown(ad.durationSeconds, id)
            }
        }
    }
}
