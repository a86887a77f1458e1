/*
 * Handles the network callback for one ad creative download. The body is streamed into a temp file
 * under the app cache, or into memory for web creatives, under a byte limit and a deadline, and
 * images also get a bounds check. Every outcome is posted to the controller's handler rather than
 * delivered here: AdFileCleanupTask handles a finished response and ResultDispatchTask handles a
 * transport failure. Those posted tasks decide whether the request is still current.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import app.core.Failure;
import app.core.Results;
import kotlin.Unit;
import app.dispatch2.LoadController;
import app.function.Action;
import app.function.ResultCallback;
import app.io.Closeables;
import app.net.RandomAccessReader;
import app.net.Response;
import app.net.ResponseBody;
import app.net.call.Call;
import kotlin.jvm.internal.Intrinsics;
import app.ref.LoadSlot;
import app.ref.ValueHolder;
import app.series.AdCreative;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** Downloads an ad creative into the cache and posts the outcome back through the task's handler. */
public final class AdMaterialLoader implements RandomAccessReader {
    public final LoadController task;
    public final int slotIndex;
    public final int retryCount;
    public final LoadSlot slot;
    public final long maxBytes;
    public final AdCreative ad;
    /**
     * Compared with SystemClock.elapsedRealtime(), so it must be an absolute elapsed-realtime
     * instant, not a wall-clock time or a duration.
     */
    public final long deadlineMillis;
    public final ResultCallback onLoaded;
    public final Action onFailed;
    public final List pendingTasks;

    public AdMaterialLoader(LoadController task, int slotIndex, int retryCount, LoadSlot slot, long maxBytes, AdCreative ad, long deadlineMillis, ResultCallback onLoaded, Action onFailed, List pendingTasks) {
        this.task = task;
        this.slotIndex = slotIndex;
        this.retryCount = retryCount;
        this.slot = slot;
        this.maxBytes = maxBytes;
        this.ad = ad;
        this.deadlineMillis = deadlineMillis;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.pendingTasks = pendingTasks;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Stage reached so far, reported when loading fails.
        String phase = "http";
        // Both holders are handed to the posted task, so the temp file and the web text leave this
        // method even when a later stage throws. A file created before a failure therefore stays
        // reachable for deletion.
        ValueHolder tempFileHolder = new ValueHolder();
        ValueHolder metaHolder = new ValueHolder();
        LoadController incrementTask = task;
        AdCreative creative = ad;
        String typ = creative.type;
        int i = slotIndex;
        Object metavar;
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ResponseBody body = response.body;
                if (body == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                phase = "length";
                if (body.contentLength() > maxBytes) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                Context context = incrementTask.activity;
                File dir = new File(context.getCacheDir(), "dev_hongguotv_ads");
                dir.mkdirs();
                phase = "file";
                // Web creatives are kept in memory, everything else goes to a temp file.
                if (!typ.equals("web")) {
                    // Example: slot 3 with a video creative gets a file named ad-3-<random>.mp4 in
                    // the cache dir. Any other non-web type, image included, gets the .image
                    // suffix.
                    tempFileHolder.value = File.createTempFile("ad-" + i + "-", typ.equals("video") ? ".mp4" : ".image", dir);
                }
                OutputStream output;
                if (tempFileHolder.value != null) {
                    Object value = tempFileHolder.value;
                    Intrinsics.checkNotNull(value);
                    output = new FileOutputStream((File) value);
                } else {
                    output = new ByteArrayOutputStream();
                }
                phase = "read";
                try {
                    InputStream input = body.byteStream();
                    try {
                        byte[] buffer = new byte[16384];
                        long total = 0L;
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            total += (long) read;
                            // Example: with maxBytes 1000, chunks of 600 and 500 reach a total of
                            // 1100 and abort before the second chunk is written, so the output
                            // never exceeds the limit. The deadline is checked only after a read
                            // returns, so a stalled read is not cut short here.
                            if (total > maxBytes || SystemClock.elapsedRealtime() >= deadlineMillis) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            output.write(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        Closeables.closeFinally(input, e);
                        throw e;
                    }
                    input.close();
                    // Only web creatives use the in-memory stream, so only they get the body as
                    // UTF-8 text in metaHolder. File creatives leave it null.
                    if (output instanceof ByteArrayOutputStream) {
                        metaHolder.value = ((ByteArrayOutputStream) output).toString("UTF-8");
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(output, e);
                    throw e;
                }
                output.close();
                if (typ.equals("image")) {
                    phase = "image";
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes only the header, so dimensions are read without allocating pixels.
                    // Each side must be 1 to 16384 pixels; a file that cannot be decoded fails
                    // because its outWidth and outHeight stay below 1.
                    options.inJustDecodeBounds = true;
                    File file = (File) tempFileHolder.value;
                    BitmapFactory.decodeFile(file != null ? file.getPath() : null, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    if (outWidth < 1 || outWidth >= 16385 || outHeight < 1 || outHeight >= 16385) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            } catch (Throwable e) {
                Closeables.closeFinally(response, e);
                throw e;
            }
            response.close();
            metavar = Unit.INSTANCE;
        } catch (Throwable e) {
            // Any throwable from the stages above, including the requirement checks, replaces the
            // Unit result; phase still names the last stage reached, for the log line.
            metavar = com.google.ads.interactivemedia.v3.impl.u_2.f(e);
        }
        Throwable th = Results.exceptionOrNull(metavar);
        if (th != null) {
            Log.d("LordavioTV", "Ad material failed type=" + typ + " phase=" + phase + " cause=" + th.getClass().getSimpleName());
        }
        Handler registry = incrementTask.handler;
        // The flag is true only when the outcome is not a Failure. retryCount goes into the slot
        // position that AdFileCleanupTask compares with the loader slot's id.
        registry.post(new AdFileCleanupTask(i, incrementTask, retryCount, slot, tempFileHolder, !(metavar instanceof Failure), onLoaded, creative, metaHolder, deadlineMillis, onFailed, pendingTasks));
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        LoadController incrementTask = task;
        // A transport failure has created no temp file, so it skips cleanup and goes straight to
        // ResultDispatchTask, which moves on only if the request is still current.
        incrementTask.handler.post(new ResultDispatchTask(slotIndex, incrementTask, retryCount, slot, deadlineMillis, onFailed, pendingTasks, onLoaded));
    }
}
