/*
 * Runs one small deferred task chosen by an integer kind, with a target object and an argument
 * that each branch casts to the types it expects. Several kinds work in pairs across threads: kind
 * 4 processes device requests and posts kind 5 to the device's handler, kind 7 fetches a comment
 * page and posts kind 8 to the panel's handler, and kind 15 writes the session and posts
 * SessionSavedTask to the main handler. The other kinds act directly once run: they classify the
 * network, move focus or scroll, apply loaded library or player state, or forward media metrics
 * events. Every cast is unchecked, so a kind paired with the wrong target or argument fails with
 * ClassCastException when run.
 */
package app.dispatch

import analytics.AnalyticsCall
import analytics.MetricsReporter
import audio.AudioEventTask
import audio.AudioEvents
import audio.AudioTrackInfo
import audio.CodecAudioRenderer
import codec.RendererLink
import common.BackgroundStateHandler
import H.f_2 as BlockingResult
import app.dispatch2.CallbackHub
import common.Checks
import app.dispatch2.DisplayInfoListener
import app.dispatch2.EventReceiver
import common.LooperHandler
import common.StateDeliveryTask
import common.ValueSink
import extractor.SeekIndex
import app.player.InvalidatableView
import app.series.AccountMark
import app.series.AccountSession
import app.series.ActionType
import app.series.CommentPage
import app.series.DebouncedWriteQueue
import library.DeviceRequest
import app.series.BackupProgress
import app.series.SeriesLibrary
import app.series.VideoComment
import playback.PlaybackUpdate
import player.CombinedTimeline
import player.DecoderStats
import player.PlaybackState
import player.PlayerCore
import player.SourceSnapshot
import player.StateTransform
import source.PeriodId
import source.ProgressivePeriod
import app.ui.DeviceLinkSync as AccountDevice
import app.ui.FetchTask as CommentFetch
import app.ui.PanelController as CommentsPanel
import app.ui.ClientSettings as DialogHost
import app.ui.LibraryScanner
import app.ui.FocusGridView
import app.ui.FocusHighlighter
import app.ui.SearchScrollPosition
import app.ui.BookLibrary
import app.ui.LocalizedStrings
import app.ui.MainCallback
import app.ui.StateSupplier
import app.ui.SearchPanel
import app.ui.SessionCache
import app.ui.AccountStore
import app.ui.SessionSavedTask
import app.ui.UiTheme
import com.lordavio.tv.MainActivity
import com.lordavio.tv.R

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.AtomicFile
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.google.ads.interactivemedia.v3.internal.S4

import java.util.Arrays

import kotlin.jvm.internal.Ref

/**
 * Holds the three values fixed at construction, which only run reads. The kind picks the branch,
 * and that branch decides what target and argument must be. The primary order is kind, then
 * target, then argument.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Takes the argument first and the kind last, then reorders them into the primary constructor
     * with the context as target. The kind still decides how that target is cast, so a caller must
     * pick a kind whose branch expects a Context.
     */
    constructor(argument: Any?, context: Context?, kind: Int) : this(kind, context, argument)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind not matched below, including negative values and values above 28, falls to the
        // final branch and is treated as a seek-index update for a ProgressivePeriod.
        when (kind) {

            // Fetch the audio service and release whoever waits for it
            0 -> {
                val context = target as Context
                val ready = argument as BlockingResult
                // The cast is nullable, so if the service is missing null is stored. open still
                // runs afterwards, so waiters are released in either case.
                ApiHelpers.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                ready.open()
            }

            // Apply the state update and hand the new state to the foreground thread
            1 -> {
                val stateHandler = target as BackgroundStateHandler
                val update = argument as StateTransform
                // The transform gets the current state, and its result replaces that state before
                // delivery is attempted. A later update on this thread therefore builds on this
                // one even when the delivery below is dropped.
                val state = update.apply(stateHandler.state)
                stateHandler.state = state
                val delivery = StateDeliveryTask(stateHandler, state, 1)
                val foreground = stateHandler.foregroundHandler as LooperHandler
                // A task posted to a dead looper thread would never run, so delivery is skipped
                // then. The new state is still kept in the handler.
                if (foreground.handler.looper.thread.isAlive) {
                    foreground.post(delivery)
                }
            }

            2 -> {
                val observer = argument as CallbackHub
                val context = target as Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Each run registers a new EventReceiver of kind 0 for the connectivity broadcast,
                // wrapping the given hub. Running this kind twice leaves two receivers registered.
                context.registerReceiver(EventReceiver(0, observer), filter)
            }

            // Map the active connection to a network type code
            3 -> {
                val receiver = argument as EventReceiver
                val context = target as Context
                // The receiver's target must be the CallbackHub it was built with, as in kind 2,
                // because all results are reported to it.
                val observer = receiver.target as CallbackHub
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                val networkType = run {
                    // Code 0 means the state could not be read, either because there is no service
                    // or, below, because permission was refused. Code 1 means there is no
                    // connected network.
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val activeNetworkInfo = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }
                    // Worked cases: Wi-Fi gives 2, Ethernet gives 7, WiMAX gives 5, mobile on HSPA
                    // gives 4, mobile on LTE gives 5, and any other transport type gives 8.
                    when (activeNetworkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                            when (activeNetworkInfo.subtype) {
                                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                TelephonyManager.NETWORK_TYPE_LTE -> 5
                                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                // The NR subtype gives 9 only on API 29 and up. Older releases
                                // report 0 for it, the same code as an unreadable state.
                                TelephonyManager.NETWORK_TYPE_NR -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        else -> 8
                    }
                }

                // On LTE the telephony callback reports whether it is really 5G
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    // The try covers the service lookup, the registration on the hub's executor
                    // and the unregistration. Any RuntimeException from them falls back to
                    // reporting plain code 5.
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = DisplayInfoListener(observer)
                        telephonyManager.registerTelephonyCallback(observer.executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        observer.notifyListeners(5)
                    }
                } else {
                    // Every code other than LTE-class 5 on API 31+ is reported here directly,
                    // including 0 and 1.
                    observer.notifyListeners(networkType)
                }
            }

            4 -> {
                val device = target as AccountDevice
                val request = argument as DeviceRequest
                // The request joins the tail of the queue, so process handles it after any
                // requests that were queued earlier.
                device.pendingRequests.addLast(request)
                // process runs under the class-wide LOCK, so runs of this kind on different
                // threads never process at the same time. runCatching keeps a thrown exception in
                // the Result, so an outcome is always posted.
                val result = runCatching {
                    synchronized(AccountDevice.LOCK) {
                        device.process()
                    }
                }
                // The outcome goes back through the device's handler, and kind 5 turns it into a
                // callback on that handler's thread.
                device.handler.post(DispatchRunnable(5, device, result))
            }

            5 -> {
                val device = target as AccountDevice
                val result = argument as Result<*>
                // Once the device is disposed the outcome is dropped and neither callback runs.
                if (!device.disposed) {
                    // Only success or failure matters here. The value returned by process and the
                    // exception itself are not passed on.
                    if (result.isSuccess) {
                        device.onProcessed()
                    } else {
                        device.onFailed()
                    }
                }
            }

            6 -> {
                val host = target as DialogHost
                val dialog = argument as AlertDialog
                // The button gets focus only if the host still shows this exact dialog. If the
                // dialog was replaced or cleared before this ran, nothing happens.
                if (host.dialog === dialog) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus()
                }
            }

            // Load the next comment page off the main thread
            7 -> {
                val panel = target as CommentsPanel
                // The cursor is passed unchanged to CommentFetch. runCatching keeps any exception
                // from the fetch, or from the cast to CommentPage, in the Result that kind 8
                // reads.
                val cursor = argument as String?
                val result = runCatching {
                    panel.cache.execute(CommentFetch(panel, cursor, 0)) as CommentPage
                }
                // Posting to the panel's handler moves all view work for this page into kind 8 on
                // that handler's thread.
                panel.handler.post(DispatchRunnable(8, panel, result))
            }

            // Append the loaded comments to the panel
            8 -> {
                val panel = target as CommentsPanel
                val activity = panel.activity
                val result = argument as Result<*>
                val dismissed = panel.dismissed
                val list = panel.container
                val footer = panel.actionView
                val feed = panel.store
                // A dismissed panel discards the result completely. Neither the store nor any view
                // changes.
                if (!dismissed) {
                    if (result.exceptionOrNull() == null) {
                        val page = result.getOrNull() as CommentPage
                        // If append throws, loading is cleared and the footer shows the failure
                        // text. The early return leaves the header and the list exactly as they
                        // were.
                        try {
                            feed.append(page)
                        } catch (e: Exception) {
                            feed.loading = false
                            footer.text = LocalizedStrings.get(R.string.comment_failed)
                            return
                        }
                        panel.onTotalChanged(feed.total)
                        val header = panel.titleView
                        val total = feed.total
                        // A known total shows as a formatted count. A null total shows the plain
                        // title instead.
                        header.text = if (total != null) {
                            LocalizedStrings.getFormattedString(R.string.comment_count, total)
                        } else {
                            LocalizedStrings.get(R.string.comment_title)
                        }
                        val currentFocus = panel.dialog.currentFocus
                        // Skip comments that are already shown
                        val added = ArrayList<VideoComment>()
                        for (comment in page.items as List<VideoComment>) {
                            // add returns false for an id already in pendingIds, so a comment is
                            // dropped if it was shown on an earlier page or appears twice in this
                            // page. Example: with a already shown, a page of ids a, b, a adds only
                            // b.
                            if (panel.pendingIds.add(comment.id)) {
                                added.add(comment)
                            }
                        }
                        for (comment in added) {
                            val layout = LinearLayout(activity)
                            layout.id = View.generateViewId()
                            layout.orientation = LinearLayout.VERTICAL
                            layout.isFocusable = true
                            layout.isFocusableInTouchMode = true
                            // Each card gets 12 dp of padding on all four sides, converted through
                            // the panel's dpToPx.
                            layout.setPadding(panel.dpToPx(12), panel.dpToPx(12), panel.dpToPx(12), panel.dpToPx(12))
                            var author = comment.author
                            // An author that is empty or only whitespace is shown as the anonymous
                            // string. A blank body is replaced the same way below.
                            if (author.isBlank()) {
                                author = LocalizedStrings.get(R.string.comment_anonymous)
                            }
                            val authorView = panel.createTextView(author, 12.0f)
                            val secondaryText = UiTheme.TEXT_SECONDARY
                            authorView.setTextColor(secondaryText)
                            layout.addView(authorView)
                            var text = comment.text
                            if (text.isBlank()) {
                                text = LocalizedStrings.get(R.string.comment_empty_text)
                            }
                            val textView = panel.createTextView(text, 15.0f)
                            textView.setPadding(0, panel.dpToPx(6), 0, panel.dpToPx(6))
                            // Cards show at most 20 lines of body text.
                            textView.maxLines = 20
                            layout.addView(textView)
                            val metaView = panel.createTextView(LocalizedStrings.getFormattedString(R.string.comment_meta, comment.createdAt, comment.likeCount), 11.0f)
                            metaView.setTextColor(secondaryText)
                            layout.addView(metaView)
                            layout.setOnFocusChangeListener(FocusHighlighter(2, layout, panel))
                            layout.background = UiTheme.INSTANCE.getCardDrawable(activity, false)
                            // Insert above the footer, which stays the last child
                            val index = list.childCount - 1
                            // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height, so
                            // each card spans the list's width with an 8 dp gap below it.
                            val params = LinearLayout.LayoutParams(-1, -2)
                            params.bottomMargin = panel.dpToPx(8)
                            // The index childCount - 1 only works if the footer is already a
                            // child. Example: with four cards and the footer, the new card goes in
                            // at 4 and the footer moves to 5.
                            list.addView(layout, index, params)
                        }
                        // While more pages remain and there is no error, the footer reads loading
                        // if the store is still empty and more otherwise. Any other case shows the
                        // end text.
                        footer.text = if (feed.hasMore && feed.error == null) {
                            if (feed.items.isEmpty()) LocalizedStrings.get(R.string.comment_loading) else LocalizedStrings.get(R.string.comment_more)
                        } else {
                            LocalizedStrings.get(R.string.comment_end)
                        }
                        // Move focus from the footer to the first new comment
                        if (currentFocus === footer && added.isNotEmpty()) {
                            // New cards sit directly before the footer, so the first of them is at
                            // childCount - added.size - 1. Example: with 8 children and 3 added,
                            // that is index 4; the cards are at 4, 5 and 6 and the footer at 7.
                            val childAt = list.getChildAt(list.childCount - added.size - 1)
                            childAt?.requestFocus()
                        }
                    } else {
                        // A failed fetch clears loading and shows the failure text. The cards
                        // already shown stay in place.
                        feed.loading = false
                        footer.text = LocalizedStrings.get(R.string.comment_failed)
                    }
                }
            }

            // Load more once the focused footer is still in place
            9 -> {
                val panel = target as SearchPanel
                val view: View = argument as TextView
                // All five checks must pass. If the panel closed, a load is running, or the footer
                // detached or lost focus before this ran, nothing is loaded.
                if (!panel.closed && !panel.loading &&
                    view.isAttachedToWindow &&
                    view.hasFocus() &&
                    panel.feed.hasMore()
                ) {
                    panel.loadMore()
                }
            }

            // Apply the loaded library and notify the waiting callbacks
            10 -> {
                val library = target as BookLibrary
                val result = argument
                // loading is cleared first, whatever the outcome and whether or not the library
                // was destroyed.
                library.loading = false
                val errorCallbacks = library.errorCallbacks
                val readyCallbacks = library.readyCallbacks
                // For a destroyed library, the waiting callbacks are dropped without being called.
                if (library.destroyed) {
                    readyCallbacks.clear()
                    errorCallbacks.clear()
                } else {
                    // Each list is copied and then cleared before any callback runs. A callback
                    // that registers again during this run is kept for the next load and is not
                    // called by these loops.
                    val readyCopy = readyCallbacks.toList()
                    readyCallbacks.clear()
                    val errorCopy = errorCallbacks.toList()
                    errorCallbacks.clear()

                    // When this check yields null, the result is cast to the loaded triple. A
                    // non-null value is what the error callbacks receive below.
                    if (K1.c_2.a(result) == null) {
                        val loaded = result as Triple<SeriesLibrary, Map<Any?, Any?>, Map<Any?, Any?>>
                        val snapshot = loaded.first
                        val history = loaded.second
                        val markIndex = loaded.third

                        // The snapshot replaces the state outright. putAll merges the two maps, so
                        // loaded keys overwrite existing ones and keys that were not loaded stay.
                        library.state = snapshot
                        library.pages.putAll(history)
                        library.updatedAt.putAll(markIndex)

                        // Seeding happens only while there is no account and the journal is still
                        // disabled. Once enabled is true, later loads skip this block.
                        if (library.account == null) {
                            val journal = library.reportBuffer

                            // Seed the journal once with the local favorites, likes and history
                            if (!journal.enabled) {
                                val local = library.exportData()
                                val marks = library.marks
                                val now = System.currentTimeMillis()

                                if (!journal.enabled) {
                                    for ((type, seriesList) in listOf(
                                        ActionType.FAVORITE to local.favorites,
                                        ActionType.LIKE to local.likes
                                    )) {
                                        // Favorites are queued before likes, each in the order of
                                        // the exported list.
                                        for (series in seriesList as List<app.series.SeriesInfo>) {
                                            // An unsent operation (empty owner) of the same
                                            // type for the same series already covers this mark,
                                            // so no duplicate is queued.
                                            val alreadyPending = (journal.reportStore as Map<String, app.series.CollectionMutation>).values.any { operation ->
                                                operation.owner.isEmpty() &&
                                                        operation.kind == type &&
                                                        operation.mark.series.id == series.id
                                            }
                                            if (alreadyPending) continue

                                            // A missing entry for the type counts as an empty
                                            // list. Only a selected mark for the same series id is
                                            // reused.
                                            val existing = (marks[type] as List<AccountMark>? ?: emptyList())
                                                .firstOrNull { it.series.id == series.id && it.selected }

                                            val mark = if (existing != null) {
                                                // A reused mark keeps its series, selection and
                                                // episode. A timestamp of 0 or less becomes now, so
                                                // a stored 0 becomes now while a stored 42 is kept.
                                                AccountMark(existing.series, existing.selected, existing.updatedAt.takeIf { it > 0L } ?: now, existing.episodeId)
                                            } else {
                                                AccountMark(series, now)
                                            }

                                            journal.enqueueMark(type, mark)
                                        }
                                    }

                                    (local.history as List<BackupProgress>)
                                        .filter { entry ->
                                            entry.position > 0L
                                                    && entry.duration > 0L
                                                    && entry.episodeIndex < 5000
                                        }
                                        .forEach { entry ->
                                            val pending = (journal.progressStore as Map<String, app.series.HistoryMutation>).values.any { operation ->
                                                operation.progress.series.id == entry.series.id
                                            }

                                            // History is queued only for entries with a positive
                                            // position and duration and an episodeIndex below
                                            // 5000. Unlike marks, any queued progress operation
                                            // for the same series blocks it, whatever its owner.
                                            if (!pending) {
                                                journal.enqueueProgress(entry, null, 3, 0)
                                            }
                                        }

                                    // Setting enabled after the queueing ends this one-time
                                    // seeding, so later loads do not queue the local data again.
                                    journal.enabled = true
                                }

                                // The journal is saved under the name syncJournal whenever this
                                // seeding block ran.
                                library.persist("syncJournal")
                            }
                        }

                        // Ready callbacks run only on the success path, after the state and maps
                        // are applied, so they see the loaded data.
                        for (callback in readyCopy) {
                            (callback as Function0<*>)()
                        }
                    }

                    val error = K1.c_2.a(result)
                    // Exactly one set of callbacks runs for each load: on success the error copies
                    // are thrown away, and on failure the ready copies are.
                    if (error != null) {
                        for (callback in errorCopy) {
                            (callback as Function1<Throwable, *>)(error)
                        }
                    }
                }
            }

            11 -> {
                val languageRef = target as Ref.ObjectRef<TextView>
                val activity = argument as MainActivity
                // Focus moves only if the view is still attached. Otherwise languageFocusPending
                // stays true.
                if (languageRef.element.isAttachedToWindow) {
                    activity.languageFocusPending = false
                    languageRef.element.requestFocus()
                }
            }

            // Switch to the loaded session and rebuild what depends on the account
            12 -> {
                val activity = target as MainActivity
                // Java callers hand the raw value R8 gives a Result: the session, null, or a failure.
                val result = when (argument) {
                    is Result<*> -> argument
                    is K1.b_2 -> Result.failure<Any?>(argument.g)
                    else -> Result.success(argument)
                }
                // A destroyed activity ignores the result entirely.
                if (!activity.isDestroyed) {
                    val failed = result.isFailure
                    // A failure clears the account and shows the expired-session toast. A success
                    // stores the value, which may itself be null.
                    activity.account = (if (failed) null else result.getOrNull()) as AccountSession?
                    val session = activity.account
                    if (!failed) {
                        // Only a successful result is queued on the account device; a failure is
                        // not.
                        activity.accountDevice.enqueueUserSession(session)
                    }
                    if (failed) {
                        Toast.makeText(activity, LocalizedStrings.get(R.string.account_session_expired), Toast.LENGTH_LONG).show()
                    }
                    val account = activity.account?.user
                    val key = account?.storageKey()
                    // The library is rebuilt only when the storage key changes, with no account
                    // compared as an empty key. Switching users replaces the library, while
                    // reloading the same user keeps it.
                    if (activity.library.accountKey != (key ?: "")) {
                        activity.library.close()
                        activity.library = BookLibrary(activity, account)
                    }
                    // Every run, whatever the result, sets the client's session and starts a fresh
                    // SessionCache. The old favorite monitor is paused and its executor shut down
                    // before a new one is built on the current library.
                    activity.apiClient().setSession(activity.account)
                    activity.sessionCache = SessionCache()
                    val monitor = activity.favoriteMonitor
                    monitor.paused = true
                    monitor.cancel()
                    monitor.executor.shutdownNow()
                    activity.favoriteMonitor = LibraryScanner(activity.library, activity.apiClient(), StateSupplier(activity, 21))
                    activity.favoriteSnapshot = null
                    val onFailure = MainCallback(activity, 0)
                    // The library loads again even when it was kept, reporting success through
                    // StateSupplier kind 5 and failure through MainCallback.
                    activity.library.load(StateSupplier(activity, 5), onFailure)
                }
            }

            13 -> {
                val activity = target as MainActivity
                val view = argument as View
                // The keyboard opens only while softInputPending is set and the view still has
                // focus.
                if (activity.softInputPending && view.hasFocus()) {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(view, 0)
                }
            }

            // Scroll just enough to show the whole row
            14 -> {
                val scrollView = target as ScrollView
                val row: View = argument as LinearLayout

                // Worked cases with scrollY 300 and height 400: a row at 250..320 scrolls to 250;
                // a row at 500..750 ends past 700, so it scrolls to 350; a row at 320..600 is
                // fully visible, so it stays at 300. A negative target is clamped to 0.
                val yTarget = if (row.top < scrollView.scrollY) {
                    row.top
                } else {
                    val bottom = row.bottom
                    val scrollY = scrollView.scrollY
                    if (bottom > scrollView.height + scrollY) {
                        val newTop = row.bottom - scrollView.height
                        if (newTop < 0) 0 else newTop
                    } else {
                        scrollView.scrollY
                    }
                }
                scrollView.smoothScrollTo(0, yTarget)
            }

            // Save or delete the stored session, then report back on the main thread
            15 -> {
                val activity = target as MainActivity
                val session = argument as AccountSession?
                val result = runCatching {
                    // A new store is built from the activity on each run, on whatever thread runs
                    // this task.
                    val store = S4(activity)
                    // A null session deletes the stored file under AccountStore.lock. Failures of
                    // either path go into the result instead of being thrown.
                    if (session == null) {
                        val sessionFile = store.session
                        synchronized(AccountStore.lock) {
                            (sessionFile.storage as AtomicFile).delete()
                        }
                    } else {
                        store.y(session)
                    }
                    Unit
                }
                // The result is Unit or the captured failure. The session goes along so
                // SessionSavedTask knows what was saved or deleted.
                activity.mainHandler.post(SessionSavedTask(activity, result, session))
            }

            // Restore the remembered grid position
            16 -> {
                val grid = target as FocusGridView
                val position = argument as SearchScrollPosition?
                if (grid.hasWindowFocus() && grid.hasFocus()) {
                    val manager = grid.layoutManager
                    // A null position leaves the grid untouched.
                    if (position != null) {
                        manager.Z(position.layout)
                        val index = position.anchor
                        // The saved layout is passed to Z even when the anchor is negative. The
                        // anchor and offset are written only when the anchor is 0 or more.
                        if (index >= 0) {
                            val offset = position.offset
                            manager.w = index
                            manager.x_3 = offset
                            val savedState = manager.y
                            if (savedState != null) {
                                savedState.g = -1
                            }
                            manager.h0()
                        }
                    }
                }
            }

            17 -> {
                (target as HorizontalScrollView).smoothScrollTo((argument as LinearLayout).left, 0)
            }

            18 -> {
                (target as InvalidatableView).setImage(argument as Bitmap)
            }

            19 -> {
                val queue = target as DebouncedWriteQueue
                val callback = argument as (Boolean) -> Unit
                // flush runs first. The queue is then checked under its own lock, so the callback
                // gets true only if nothing is left after the flush.
                queue.flush()
                val empty = synchronized(queue) {
                    queue.pending.isEmpty()
                }
                // The callback runs on the thread that runs this task, not on a posted handler.
                callback(empty)
            }

            // Apply a playback state update once all pending operations are acknowledged
            20 -> {
                val player = target as PlayerCore
                val update = argument as PlaybackUpdate
                // Updates pile up until every pending acknowledgement is counted. Example: with 2
                // pending, an update carrying 1 only brings the count to 1, and the next update
                // carrying 1 reaches 0 and is applied.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The discontinuity flag stays set until an update is applied, and the newest
                // reason replaces any earlier one.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingAcks == 0) {
                    val newTimeline = (update.playbackState as PlaybackState).timeline
                    // When the timeline goes from non-empty to empty, the masking index resets to
                    // -1 and the position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // Child timelines are matched to source snapshots by index. checkState
                        // throws if the two counts differ.
                        val timelines = Arrays.asList(*(newTimeline as CombinedTimeline).childTimelines)
                        Checks.checkState(timelines.size == player.sourceSnapshots.size)
                        for (index in timelines.indices) {
                            (player.sourceSnapshots[index] as SourceSnapshot).timeline = timelines[index]
                        }
                    }
                    var positionChanged = true
                    // -9223372036854775807, which is Long.MIN_VALUE + 1, stays as the start
                    // whenever no position change is reported.
                    var discontinuityStartUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        val newState = update.playbackState as PlaybackState
                        // A request back to the current position in the same period is not a
                        // change, so no discontinuity start is computed.
                        if (newState.periodId == player.playbackState.periodId &&
                            newState.requestedPositionUs == player.playbackState.positionUs
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            // For a content period the start is the requested position plus the
                            // period's windowOffsetUs, found through the shared player.period.
                            // Example: 2000000 plus 500000 gives 2500000. Ads and empty timelines
                            // use the requested position as it is.
                            if (!newTimeline.isEmpty() && !newState.periodId.isAd()) {
                                val periodId: PeriodId = newState.periodId
                                val requestedPositionUs = newState.requestedPositionUs
                                val period = player.period
                                newTimeline.periodByUid(periodId.uid, period)
                                discontinuityStartUs = requestedPositionUs + period.windowOffsetUs
                            } else {
                                discontinuityStartUs = newState.requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityStartUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // The flag is cleared before the update is delivered, while the saved reason
                    // is passed along with it.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackState as PlaybackState,
                        1,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        discontinuityStartUs,
                        -1,
                        false
                    )
                }
            }

            21 -> {
                val reporter = target as MetricsReporter
                // Kinds 21 to 25 each forward one android.media.metrics event to the matching
                // report method of the reporter's session.
                reporter.session.reportTrackChangeEvent(argument as TrackChangeEvent)
            }

            22 -> {
                val reporter = target as MetricsReporter
                reporter.session.reportNetworkEvent(argument as NetworkEvent)
            }

            23 -> {
                val reporter = target as MetricsReporter
                reporter.session.reportPlaybackErrorEvent(argument as PlaybackErrorEvent)
            }

            24 -> {
                val reporter = target as MetricsReporter
                reporter.session.reportPlaybackMetrics(argument as PlaybackMetrics)
            }

            25 -> {
                val reporter = target as MetricsReporter
                reporter.session.reportPlaybackStateEvent(argument as PlaybackStateEvent)
            }

            // Report that audio was disabled
            26 -> {
                val events = target as AudioEvents
                synchronized(argument as DecoderStats) {}
                val listener = events.listener
                val analytics = listener.player.analytics
                // The event time comes from the period that the period tracker reports as playing.
                analytics.dispatch(
                    analytics.eventTimeFor(analytics.periodTracker.playingPeriod as PeriodId),
                    1013,
                    AnalyticsCall(14)
                )
            }

            27 -> {
                val link = target as RendererLink
                val trackInfo = argument as AudioTrackInfo
                val events = (link.renderer as CodecAudioRenderer).events
                val handler = events.handler
                // If the renderer's events have no handler, the track info is dropped and no task
                // is posted.
                if (handler != null) {
                    handler.post(AudioEventTask(events, trackInfo, 9))
                }
            }

            28 -> {
                (target as ValueSink).accept(argument)
            }

            else -> {
                (target as ProgressivePeriod).applySeekIndex(argument as SeekIndex)
            }
        }
    }
}
