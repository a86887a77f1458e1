/*
 * Loads remote images into ImageViews at each view's laid-out content size. It uses an in-memory
 * bitmap cache, a disk cache of raw bytes and a small fixed thread pool. load binds one request
 * per view and registers listeners that call submit. submit turns url and size into a SizedUrlKey,
 * then shows a cached bitmap, joins an existing task for that key, or queues a new one, all under
 * lock. downloadBitmap reads the bytes from disk or network and decodes them to the key's size,
 * and deliver applies results on the main thread. reset bumps generation so every older request
 * and task is ignored.
 */
package app.ui

import android.app.ActivityManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.dispatch2.NamedThreadFactory
import app.series.ClientDevice
import app.series.DeviceInfoInterceptor
import com.lordavio.tv.LordavioApplication
import com.lordavio.tv.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.PriorityQueue
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ArtworkLoader(activity: MainActivity) : X1.p_2 {

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * On low-RAM devices the loader runs one worker instead of two, passes 4 * 1024 * 1024 instead
     * of 8 * 1024 * 1024 to the memory cache, and rejects decodes above 2M pixels instead of 4M.
     */
    val lowRamDevice =
        activity.applicationContext.getSystemService(ActivityManager::class.java)?.isLowRamDevice == true
    val memoryLimit = if (lowRamDevice) 4 * 1024 * 1024 else 8 * 1024 * 1024
    @JvmField val memoryCache = BitmapLruCache(memoryLimit)
    val diskCache = JsonFileCache(File(activity.applicationContext.cacheDir, "xyz_hongguotv_artwork_v1"), 0)
    @JvmField val httpClient = i2.s(
        i2.r_2().apply {
            val device = (activity.applicationContext as LordavioApplication).bidScheduler.value as ClientDevice
            d.add(
                DeviceInfoInterceptor(device)
            )
            b(5L)
            e(8L)
            a(12L, TimeUnit.SECONDS)
        },
    )
    /**
     * The pool size equals the number of BitmapWorker jobs started in init, so each worker has its
     * own thread.
     */
    val executor = Executors.newFixedThreadPool(
        if (lowRamDevice) 1 else 2,
        NamedThreadFactory(2),
    )
    /**
     * Guards pendingQueue, activeRequests, sequence and task cancellation; notifyAll follows each
     * change that adds or removes tasks.
     */
    @JvmField val lock = Object()
    @JvmField val pendingQueue = PriorityQueue<LoadTask>(
        ChainedComparator(TimestampComparator(2)),
    )
    /**
     * One task per key, so views wanting the same url at the same size share one download; cancel
     * removes the entry only if it is still that task.
     */
    @JvmField val activeRequests = LinkedHashMap<SizedUrlKey, LoadTask>()
    /**
     * Weak keys, so this map alone does not keep a view reachable; each view maps to at most one
     * request, compared by identity.
     */
    val viewTargets = WeakHashMap<ImageView, ImageRequest>()

    var sequence = 0L
    /**
     * Incremented by reset; submit and deliver drop any request whose id differs, and removeTarget
     * ignores tasks of another generation.
     */
    var generation = 0L

    /**
     * Volatile so a change made on another thread is seen; while set, submit queues nothing, and a
     * later layout or attach callback submits again.
     */
    @Volatile
    @JvmField var paused = false

    init {
        val workers = if (lowRamDevice) 1 else 2
        repeat(workers) {
            executor.execute(BitmapWorker(this, 1))
        }
    }

    /**
     * Shows url in view once the view is attached and laid out, at the view's size; a later size
     * change loads again. The view's earlier request is dropped first, and an empty url only drops
     * it (recycled holders pass ""). The drawable already in the view stays until the new bitmap
     * arrives.
     */
    fun load(view: ImageView, url: String) {
        // Unbinding the old request removes its listeners and takes it off its task, which is
        // cancelled if no one else waits.
        viewTargets[view]?.let { clearTarget(it) }
        if (url.isEmpty()) {
            return
        }
        val request = ImageRequest(view, generation, url, 0)
        // Fires on every layout pass; submit returns early when the key is unchanged and already
        // shown or failed, so repeated layouts cost little.
        request.layout = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> submit(request) }
        request.attach = AttachStateListener(this, request)
        viewTargets[view] = request
        view.addOnLayoutChangeListener(request.layout)
        view.addOnAttachStateChangeListener(request.attach)
        // A detached view loads nothing now; its listeners call submit later.
        if (view.isAttachedToWindow) {
            submit(request)
        }
    }

    // The grid holds the loader as its (view, url) function.
    override fun d(first: Any?, second: Any?): Any {
        // Arguments of any other type throw ClassCastException.
        load(first as ImageView, second as String)
        return Unit
    }

    // The view came back into a window: its load resumes.
    fun attach(request: ImageRequest) {
        submit(request)
    }

    // The view left its window: it stops waiting, and its task stops once no one else waits.
    fun detach(request: ImageRequest) {
        removeTarget(request)
    }

    /**
     * Main thread: hands a finished load to the requests that waited for it. Only a request still
     * bound to its view, from this generation and for this size takes it. A failed load is kept as
     * current, so the same size is not asked again until the view's size changes.
     */
    fun deliver(task: LoadTask, requests: List<*>, bitmap: Bitmap?) {
        for (request in requests) {
            request as ImageRequest
            val view = request.viewRef.get() ?: continue
            // Skips requests made stale by a reset, by the view being rebound to a newer request,
            // or by a size change since the task started.
            if (request.id != generation || viewTargets[view] !== request || request.head != task.key) {
                continue
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap)
                // Recording the key makes a later submit at the same size return without work.
                request.tail = task.key
            } else {
                request.current = task.key
            }
        }
    }

    /**
     * Invalidates everything: views are blanked and unbound, active tasks are cancelled under lock
     * with waiters woken, then each task's call gets d() outside the lock; the disk cache is kept,
     * the memory cache only when clearMemory is false.
     */
    fun reset(clearMemory: Boolean) {
        generation++
        for (request in viewTargets.values.toList()) {
            val view = request.viewRef.get()
            view?.setImageDrawable(null)
            clearTarget(request)
        }
        val calls = synchronized(lock) {
            // Snapshot taken before cancel, since cancel removes tasks from activeRequests.
            val active = activeRequests.values.toList()
            active.forEach(::cancel)
            lock.notifyAll()
            active
        }
        calls.forEach { task -> task.call?.d() }
        if (clearMemory) {
            memoryCache.evictAll()
        }

    }

    fun clearTarget(request: ImageRequest) {
        val view = request.viewRef.get()
        if (view != null) {
            view.removeOnLayoutChangeListener(request.layout)
            view.removeOnAttachStateChangeListener(request.attach)
            // Only this request's own entry is removed, so a newer request already bound to the
            // view survives.
            if (viewTargets[view] === request) {
                viewTargets.remove(view)
            }
        }
        removeTarget(request)
        // Clearing the reference makes submit and deliver skip this request from now on.
        request.viewRef.clear()
    }

    fun removeTarget(request: ImageRequest) {
        // Without a head the request was never submitted at a size, so no task holds it.
        val key = request.head ?: return
        var abandoned: LoadTask? = null

        synchronized(lock) {
            val task = activeRequests[key]?.takeIf { it.generation == request.id }
            if (task != null) {
                task.requests.remove(request)
                // The last waiter leaving cancels the task; its call is handled after the lock is
                // released.
                if (task.requests.isEmpty()) {
                    cancel(task)
                    abandoned = task
                }
            }
        }

        abandoned?.call?.d()
    }

    /**
     * Callers hold lock. downloadBitmap polls the cancelled flag between steps and stops at the
     * next check.
     */
    fun cancel(task: LoadTask) {
        task.cancelled = true
        pendingQueue.remove(task)
        if (activeRequests[task.key] === task) {
            activeRequests.remove(task.key)
        }
        task.requests.clear()
    }

    fun submit(request: ImageRequest) {
        val view = request.viewRef.get() ?: return
        if (paused || request.id != generation || viewTargets[view] !== request) {
            return
        }
        // Content size, padding excluded.
        val width = view.width - view.paddingLeft - view.paddingRight
        val height = view.height - view.paddingTop - view.paddingBottom
        if (width <= 0 || height <= 0) {
            return
        }
        // Caps the longer side at 1024: 2048x1536 gives scale 0.5 and key 1024x768; 300x200 keeps
        // scale 1 and key 300x200; coerceAtLeast keeps a thin side such as 3000x1 from reaching 0.
        val scale = minOf(1.0, 1024.0 / width.coerceAtLeast(height).toDouble())
        val key = SizedUrlKey(
            request.url,
            (width * scale).toInt().coerceAtLeast(1),
            (height * scale).toInt().coerceAtLeast(1),
        )
        // A new size leaves the old task and clears current, so a failure at the old size does not
        // block this one.
        if (request.head != key) {
            removeTarget(request)
            request.head = key
            request.current = null
        }
        if (request.tail == key || request.current == key) {
            return
        }
        val cached = memoryCache.get(key)
        if (cached != null) {
            view.setImageBitmap(cached)
            request.tail = key
            return
        }
        var cancelledTask: LoadTask? = null
        synchronized(lock) {
            val existing = activeRequests[key]
            if (existing != null) {
                existing.requests.add(request)
                // A lower value is more urgent; the task is removed and re-added because
                // PriorityQueue does not reorder an element whose priority changed in place.
                if (request.state < existing.priority) {
                    val queued = pendingQueue.remove(existing)
                    existing.priority = request.state
                    if (queued) {
                        pendingQueue.add(existing)
                    }
                }
                return
            }
            // At 24 queued tasks a new one must displace the least urgent: with worst priority 2,
            // a request of state 1 or 2 evicts it, while state 3 is dropped and nothing is queued.
            if (pendingQueue.size >= 24) {
                // The least urgent queued task: highest priority value, the oldest one on a tie.
                val worst = pendingQueue.maxWithOrNull(
                    Comparator { first, second ->
                        var result = first.priority.compareTo(second.priority)
                        if (result == 0) {
                            result = (-first.sequence).compareTo(-second.sequence)
                        }
                        result
                    },
                )!!
                if (worst.priority < request.state) {
                    return
                }
                cancel(worst)
                cancelledTask = worst
            }
            sequence++
            val task = LoadTask(
                key = key,
                generation = generation,
                priority = request.state,
                sequence = sequence,
            )
            task.requests.add(request)
            activeRequests[key] = task
            pendingQueue.add(task)
            lock.notifyAll()
        }
        // The evicted task's call is handled outside the lock.
        cancelledTask?.call?.d()
    }

    @Throws(IOException::class)
    fun downloadBitmap(task: LoadTask): Bitmap? {
        val key = task.key
        // Disk copies count only up to 4 MiB and up to seven days old; read errors count as a miss.
        var bytes = synchronized(diskCache) {
            runCatching {
                val diskFile = diskCache.fileFor(key.url)
                val cachedBytes = diskFile.takeIf {
                    it.isFile && it.length() in 1..4194304L
                }?.takeIf {
                    (System.currentTimeMillis() - it.lastModified()) in 0..604800000L
                }?.readBytes()
                cachedBytes
            }.getOrNull()
        }
        // Skips the network if the task was cancelled during the disk read.
        if (bytes == null) {
            if (task.cancelled) {
                return null
            }
            val request = C0.i_2().apply {
                n(key.url)
            }.k()
            val call = m2.j_2(
                httpClient,
                request,
            )
            // The call is stored before the second check, so a concurrent cancel either finds
            // task.call set and acts on it, or is seen by the check just below.
            task.call = call
            if (task.cancelled) {
                call.d()
                return null
            }
            call.f().use { response ->
                val body = response.m
                if (body == null) {
                    return null
                }
                if (!response.d() || body.d() > 4194304L) {
                    return null
                }
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                var complete = false
                // Stops at end of stream (complete), on cancel, or before passing 4 MiB: with
                // 4194000 bytes buffered, a read of 8192 breaks and the load returns null.
                body.a().use { stream ->
                    while (!task.cancelled) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            complete = true
                            break
                        }
                        if (out.size() + read > 4194304) {
                            break
                        }
                        out.write(buffer, 0, read)
                    }
                }
                if (!complete || task.cancelled) {
                    return null
                }
                bytes = out.toByteArray()
                // Only complete, uncancelled downloads reach the disk cache.
                diskCache.put(key.url, bytes!!)
            }
        }
        if (task.cancelled) {
            return null
        }
        val source = bytes ?: return null
        val bounds = android.graphics.BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Decodes only the header; unreadable data leaves outWidth and outHeight outside 1..32768,
        // so the check below rejects it.
        android.graphics.BitmapFactory.decodeByteArray(source, 0, source.size, bounds)
        if (bounds.outWidth !in 1..32768 ||
            bounds.outHeight !in 1..32768
        ) {
            return null
        }
        // Fits the image inside the key's box keeping its aspect ratio, never enlarging: a
        // 2000x1000 image with key 500x500 gets scale 0.25 and target 500x250.
        val scale = minOf(
            1.0,
            key.width.toDouble() / bounds.outWidth,
            key.height.toDouble() / bounds.outHeight,
        )
        val width = (bounds.outWidth * scale).toInt().coerceAtLeast(1)
        val height = (bounds.outHeight * scale).toInt().coerceAtLeast(1)
        // Largest power-of-two sample size that still covers the target size.
        var sampleSize = 1
        // For 2000x1000 to 500x250: halving once gives 1000x500, twice 500x250, both still
        // covering; a third halving would give 250x125, smaller, so sampleSize stops at 4.
        while (
            (bounds.outWidth / (sampleSize * 2)) >= width &&
            (bounds.outHeight / (sampleSize * 2)) >= height
        ) {
            sampleSize *= 2
        }
        val decodedWidth = bounds.outWidth / sampleSize
        val decodedHeight = bounds.outHeight / sampleSize
        if (decodedWidth.toLong() * decodedHeight.toLong() >
            if (lowRamDevice) 2 * 1024 * 1024 else 4 * 1024 * 1024
        ) {
            return null
        }
        val options = android.graphics.BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val decoded = android.graphics.BitmapFactory.decodeByteArray(source, 0, source.size, options)
            ?: return null
        if (task.cancelled) {
            decoded.recycle()
            return null
        }
        // If scaling throws, the decoded bitmap is recycled before the error propagates.
        val output = try {
            Bitmap.createScaledBitmap(decoded, width, height, true)
        } catch (throwable: Throwable) {
            decoded.recycle()
            throw throwable
        }
        // createScaledBitmap can return the source itself when the size already matches, which
        // must not be recycled.
        if (output !== decoded) {
            decoded.recycle()
        }
        if (task.cancelled) {
            output.recycle()
            return null
        }
        return output
    }
}
