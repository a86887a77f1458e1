/*
 * Re-checks the favourite series one at a time in the background, skipping any checked within the
 * last hour. startScan builds the list and calls scanNext, which submits one fetch at a time to a
 * single-thread executor; ScanStep handles an outcome by updating the shared counters and calling
 * scanNext again, until the list ends or three fetches fail in a row. A generation number ties
 * every task to the scan that started it, so cancel, pause, restart and refresh only need to bump
 * it for late results to be dropped.
 */
package app.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.series.ApiClient2;
import app.series.CancelableScope;
import app.series.FavoriteUpdate;
import app.series.SeriesInfo;
import callbacks.Action;
import com.lordavio.tv.R;
import http.HttpClient;
import http.TimeoutBuilder;
import support.Counter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class LibraryScanner {
    public final Action callback;
    public final BookLibrary library;
    /**
     * Bumped by each started scan and each cancel; tasks carry the value from their start and stop
     * when it no longer matches. Volatile so a worker thread reads the latest value.
     */
    public volatile int generation;
    /**
     * Single thread, so at most one series fetch runs at a time.
     */
    public final ExecutorService executor;
    public final ApiClient2 fetcher;
    public final Handler handler;
    public CancelableScope journal;
    /**
     * Set by pause and cleared only by restart; while true, startScan does nothing.
     */
    public boolean paused;
    public Future scanFuture;
    public boolean scanning;

    public LibraryScanner(BookLibrary bookLibrary, ApiClient2 apiClient2, Action action) {
        Intrinsics.checkNotNullParameter(bookLibrary, "library");
        Intrinsics.checkNotNullParameter(apiClient2, "source");
        this.library = bookLibrary;
        this.callback = action;
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        // The fetcher copies the source client's settings but with a 12-second timeout, rather
        // than using the source client itself.
        TimeoutBuilder timeoutBuilder = apiClient2.client.newBuilder();
        timeoutBuilder.timeout(12L, TimeUnit.SECONDS);
        HttpClient httpClient = new HttpClient(timeoutBuilder);
        this.fetcher = new ApiClient2(httpClient, null, 6);
        LocalizedStrings.getString(R.string.scan_ready);
    }

    // Scans the next series unless the list is done or three scans failed in a row
    public static final void scanNext(int i3, LibraryScanner libraryScanner, Counter counter, ArrayList arrayList, Counter counter2, Counter counter3, CancelableScope cancelableScope) {
        // A stale generation means this scan was cancelled or replaced, so nothing more is
        // started.
        if (i3 != libraryScanner.generation) {
            return;
        }
        // Example: with 10 series, index 4 and a failure streak of 2, the fifth series is fetched;
        // a streak of 3 ends the scan at once even with items left.
        if (counter.value != arrayList.size() && counter2.value < 3) {
            SeriesInfo seriesInfo = (SeriesInfo) arrayList.get(counter.value);
            long jCurrentTimeMillis = System.currentTimeMillis();
            Resources resources = LocalizedStrings.appResources;
            LocalizedStrings.getString(R.string.scan_progress, counter.value + 1, arrayList.size());
            libraryScanner.callback.run();
            libraryScanner.scanFuture = libraryScanner.executor.submit(new SessionTask(i3, libraryScanner, cancelableScope, seriesInfo, counter, jCurrentTimeMillis, counter2, counter3, arrayList));
            return;
        }
        // Reached when the list is exhausted or the streak limit is hit; scanning is cleared so
        // startScan may run again.
        libraryScanner.scanning = false;
        Resources resources2 = LocalizedStrings.appResources;
        String str = LocalizedStrings.getString(R.string.scan_done, counter.value, arrayList.size());
        int i4 = counter3.value;
        str.concat(i4 > 0 ? LocalizedStrings.getString(R.string.scan_errors, Integer.valueOf(i4)) : LocalizedStrings.getString(R.string.scan_no_errors));
        libraryScanner.callback.run();
    }

    public final void cancel() {
        // Bumping first makes any result still in flight fail its generation check even if the
        // worker ignores the interrupt.
        this.generation++;
        if (this.scanning) {
            LocalizedStrings.getString(R.string.scan_cancelled);
        }
        this.scanning = false;
        CancelableScope cancelableScope = this.journal;
        if (cancelableScope != null) {
            cancelableScope.cancel();
        }
        this.journal = null;
        Future future = this.scanFuture;
        if (future != null) {
            future.cancel(true);
        }
        this.scanFuture = null;
    }

    // Held during a library merge: the running scan stops and no new one starts until restart.
    public final void pause() {
        this.paused = true;
        cancel();
    }

    // After a merge the catalog has changed, so the scan starts over.
    public static void restart(LibraryScanner libraryScanner) {
        libraryScanner.paused = false;
        libraryScanner.cancel();
        startScan(libraryScanner);
    }

    // A favourite was added: a running scan has an old list, so it is dropped and run again.
    public static void refresh(LibraryScanner libraryScanner) {
        libraryScanner.cancel();
        startScan(libraryScanner);
    }

    public static void startScan(LibraryScanner libraryScanner) {
        // A running scan, a pause or an unloaded library leaves things as they are; refresh and
        // restart call cancel first, so scanning is false by the time they get here.
        if (libraryScanner.scanning || libraryScanner.paused || !libraryScanner.library.isLoaded()) {
            return;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        List series = libraryScanner.library.snapshot().favorites;
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : series) {
            SeriesInfo seriesInfo = (SeriesInfo) obj;
            BookLibrary bookLibrary = libraryScanner.library;
            String id = seriesInfo.id;
            bookLibrary.getClass();
            Intrinsics.checkNotNullParameter(id, "id");
            FavoriteUpdate favoriteUpdate = bookLibrary.snapshot().favoriteUpdates.get(id);
            // Series checked within the last hour are skipped
            boolean z3 = false;
            if (favoriteUpdate != null) {
                // Elapsed ms since the last check: a check 20 minutes ago gives 1200000, below
                // 3600000, so the series is skipped; a checkedAt in the future gives a negative
                // value and the series is scanned.
                long j3 = jCurrentTimeMillis - favoriteUpdate.checkedAt;
                if (0 <= j3 && j3 < 3600000) {
                    z3 = true;
                }
            }
            if (!z3) {
                arrayList.add(obj);
            }
        }
        // Only a non-empty list bumps the generation and creates a new scope; all three counters
        // start at zero.
        if (!arrayList.isEmpty()) {
            libraryScanner.generation++;
            int i3 = libraryScanner.generation;
            CancelableScope cancelableScope = libraryScanner.journal = new CancelableScope();
            libraryScanner.scanning = true;
            scanNext(i3, libraryScanner, new Counter(), arrayList, new Counter(), new Counter(), cancelableScope);
            return;
        }
        // With nothing to scan the callback still runs, and the generation is left unchanged.
        if (series.isEmpty()) {
            LocalizedStrings.getString(R.string.scan_empty);
        } else {
            LocalizedStrings.getString(R.string.scan_all_recent);
        }
        libraryScanner.callback.run();
    }
}
