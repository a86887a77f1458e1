/*
 * Carries the outcome of one series fetch back into a scan and moves it on by one step: it records
 * a success, counts a failure, advances the shared index and calls LibraryScanner.scanNext with
 * the same counters and list.
 */
package app.ui;

import app.series.CancelableScope;
import app.series.SeriesInfo;
import outcome.Failure;
import outcome.Results;
import support.Counter;

import java.io.Serializable;
import java.util.ArrayList;

public final class ScanStep implements Runnable {
    public final int generation;
    public final LibraryScanner scanner;
    public final Serializable result;
    public final Counter scanIndex;
    public final SeriesInfo item;
    public final long startTime;
    public final Counter failureStreak;
    public final Counter errorCount;
    public final ArrayList series;
    public final CancelableScope journal;

    public ScanStep(int generation, LibraryScanner scanner, Serializable result, Counter scanIndex,
                SeriesInfo item, long startTime, Counter failureStreak, Counter errorCount,
                ArrayList series, CancelableScope journal) {
        this.generation = generation;
        this.scanner = scanner;
        this.result = result;
        this.scanIndex = scanIndex;
        this.item = item;
        this.startTime = startTime;
        this.failureStreak = failureStreak;
        this.errorCount = errorCount;
        this.series = series;
        this.journal = journal;
    }

    @Override
    public final void run() {
        int i = generation;
        LibraryScanner libraryScanner = scanner;
        Serializable serializable = result;
        Counter counter = scanIndex;
        SeriesInfo seriesInfo = item;
        long j = startTime;
        Counter counter2 = failureStreak;
        Counter counter3 = errorCount;
        ArrayList arrayList = series;
        CancelableScope cancelableScope = journal;

        // A newer scan or a cancel has replaced this one
        if (i != libraryScanner.generation) {
            return;
        }
        // The fetch is finished, so its future is dropped before the next one is submitted.
        libraryScanner.scanFuture = null;
        // A non-failure result is the series' episode count; it is recorded with the time the
        // fetch began, and the failure streak is reset.
        if (!(serializable instanceof Failure)) {
            int intValue = ((Number) serializable).intValue();
            BookLibrary bookLibrary = libraryScanner.library;
            String id = seriesInfo.id;
            ArrayList cache = BookLibrary.openQueues;
            bookLibrary.recordEpisodeCount(id, intValue, j, false);
            counter2.value = 0;
        }
        // A failure raises both the total error count and the streak; once the streak reaches 3,
        // scanNext ends the scan.
        if (Results.exceptionOrNull(serializable) != null) {
            counter3.value++;
            counter2.value++;
        }
        // The index moves on after success and failure alike, so a failing series is not retried.
        counter.value++;
        LibraryScanner.scanNext(i, libraryScanner, counter, arrayList, counter2, counter3, cancelableScope);
    }
}
