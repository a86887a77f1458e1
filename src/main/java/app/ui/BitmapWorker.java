/*
 * Background runnable for the ArtworkLoader, with its role chosen by kind. Kind 0 cancels pending
 * I/O, closes the HTTP connections and shuts down the I/O executor. Any other kind is a worker
 * loop. It waits on the loader's lock for a queued LoadTask and resolves it from the memory cache
 * or by download outside the lock. Back under the lock, it clears the active entry, caches the
 * bitmap and takes the waiting listeners, then posts a BitmapDelivery to the main handler.
 */
package app.ui;

import android.graphics.Bitmap;

import app.sync.ListUtils;
import app.net.HttpClient;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class BitmapWorker implements Runnable {
  public final int kind;
  public final ArtworkLoader worker;

  /** Kind 0 shuts down the loader's network work; any other kind runs the bitmap loading loop. */
  public BitmapWorker(ArtworkLoader worker, int kind) {
    this.kind = kind;
    this.worker = worker;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        worker.httpClient.ioExecutor.cancelPending();
        HttpClient httpClient = worker.httpClient;
        httpClient.connections.close();
        ((ThreadPoolExecutor) httpClient.ioExecutor.executor()).shutdown();
        return;
      }
      default: {
        // Takes queued requests until the loader stops, serving bitmaps from the memory cache or
        // loading them, and posts each result to the main handler.
        while (!worker.paused) {
          LoadTask request;
          try {
            synchronized (worker.lock) {
              // Waiting in a loop covers spurious wakeups. The paused check lets a stop
              // notification end the wait instead of blocking forever.
              while (worker.pendingQueue.isEmpty() && !worker.paused) {
                worker.lock.wait();
              }
              if (worker.paused) return;
              request = worker.pendingQueue.poll();
            }
          } catch (InterruptedException interrupted) {
            // An interrupt while waiting ends this worker thread.
            return;
          }
          if (request == null) return;
          Bitmap result = null;
          try {
            // A task cancelled before loading is skipped and keeps a null result.
            if (!request.cancelled) {
              Bitmap cached = worker.memoryCache.get(request.key);
              if (cached != null) {
                result = cached;
              } else {
                result = worker.downloadBitmap(request);
              }
            }
          } catch (OutOfMemoryError oom) {
            // On OutOfMemoryError the whole memory cache is evicted and the result stays null; any
            // other exception also leaves it null.
            worker.memoryCache.evictAll();
          } catch (Exception ignored) {
          }
          List listeners;
          synchronized (worker.lock) {
            // Removes the entry only if it still maps to this exact task, so a newer task
            // registered under the same key stays active.
            if (worker.activeRequests.get(request.key) == request) {
              worker.activeRequests.remove(request.key);
            }
            if (!request.cancelled && !worker.paused && result != null) {
              worker.memoryCache.put(request.key, result);
            }
            // Listeners are copied and cleared under the lock, so each one is taken by one
            // delivery only.
            listeners = ListUtils.toList(request.requests);
            request.requests.clear();
          }
          // Cancelled tasks, or a loader paused meanwhile, get no delivery; their listeners were
          // already cleared above.
          if (request.cancelled || worker.paused) continue;
          worker.mainHandler.post(new BitmapDelivery(request, worker, listeners, result, 0));
        }
      }
    }
  }
}
