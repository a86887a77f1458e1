/*
 * Downloads one ad creative from an HTTP response and hands the outcome to the ad manager's
 * handler. The same four fields also serve a separate seek-helper role. In the download role,
 * owner is the AdManager and payload the AdCreative. "web" creatives are read into a UTF-8 string;
 * other types are copied to a temp file in the cache directory under size caps and, for files, the
 * manager's deadline. Any error inside the download is caught, logged and turned into a false
 * success flag on the single AdMaterialTask posted to the manager's handler. Network failures post
 * a DelayedTask2 instead. In the Seeker role, seekTo stores a table position in endPosition, and
 * consumePendingSeek returns it once in negative form.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.dispatch2.AppConstants;
import app.dispatch2.Assertions;
import app.http.RandomAccessReader;
import app.http.Response;
import app.http.ResponseBody;
import app.internal.ValueHolder;
import app.media.ExtractorInput;
import app.media.IndexSeekMap;
import app.media.SeekIndex;
import app.media.SeekMap;
import app.media.SeekTable;
import app.media.Seeker;
import app.media.WebpDecoder;
import app.net.Call;
import app.result.Failure;
import app.result.Results;
import kotlin.Unit;
import app.series.AdCreative;
import app.text.StringUtils;
import app.util2.MediaUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AdMaterialLoader2 implements RandomAccessReader, Seeker {
    public long startPosition;
    public long endPosition;
    /**
     * Cast to WebpDecoder, SeekIndex or AdManager depending on the method, so it must hold the
     * type that the methods in use read.
     */
    public Object owner;
    /**
     * Read as a SeekTable by seekTo and as an AdCreative by loadMaterial; the String/byte[]
     * constructor stores a byte array here instead.
     */
    public Object payload;

    /**
     * Spans i from j: with i = 100 and j = 5000, startPosition is 5000 and endPosition 5100.
     */
    public AdMaterialLoader2(int i, long j) {
        Assertions.checkState(((WebpDecoder) this.owner) == null);
        this.startPosition = j;
        this.endPosition = j + i;
    }

    public AdMaterialLoader2(String str, byte[] bArr, long j, long j2) {
        this.owner = str;
        this.payload = bArr;
        this.startPosition = j;
        this.endPosition = j2;
    }

    @Override // app.media.Seeker
    public final long consumePendingSeek(ExtractorInput extractorInput) {
        long j = this.endPosition;
        if (j >= 0) {
            this.endPosition = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override // app.media.Seeker
    public final SeekMap createSeekMap() {
        // Requires startPosition to have been set away from -1; it goes with the owner, cast to
        // SeekIndex, into a new IndexSeekMap.
        Assertions.checkState(this.startPosition != -1);
        return new IndexSeekMap((SeekIndex) this.owner, this.startPosition, 0);
    }

    @Override // app.media.Seeker
    public final void seekTo(long j) {
        long[] jArr = ((SeekTable) this.payload).positionsUs;
        // Stores the positionsUs entry at the index that AppConstants.binarySearch finds for j, as
        // the pending seek consumePendingSeek later returns.
        this.endPosition = jArr[AppConstants.binarySearch(jArr, j, true)];
    }

    @Override // app.http.RandomAccessReader
    public final void loadMaterial(Call call, Response response) {
        // Both holders stay empty for any step not reached, and both are posted even when the
        // download fails.
        ValueHolder fileHolder = new ValueHolder();
        ValueHolder textHolder = new ValueHolder();
        // These casts run before the try, so a wrong payload or owner type throws out of this
        // method and nothing is posted.
        AdCreative creative = (AdCreative) this.payload;
        AdManager interstitialAdController = (AdManager) this.owner;
        Object result;
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IllegalArgumentException(("HTTP " + response.code).toString());
                }
                ResponseBody responseBody = response.body;
                if (responseBody == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String str = creative.type;
                if (str.equals("web")) {
                    // 1048576 bytes is 1 MiB. The loop below also caps the bytes actually read, so
                    // a body larger than declared still fails. After 1,040,000 bytes, an
                    // 8,192-byte chunk makes 1,048,192 and is kept; the next full chunk passes the
                    // cap and throws.
                    if (responseBody.contentLength() > 1048576L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    InputStream inputStream = responseBody.byteStream();
                    try {
                        byte[] bArr = new byte[8192];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read < 0) {
                                break;
                            }
                            if (byteArrayOutputStream.size() + read > 1048576) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
                        }
                    } catch (Throwable readError) {
                        // The stream is closed with the error handed along, and the error is
                        // rethrown to the outer catch; the normal path closes it below.
                        MediaUtils.closeQuietly(inputStream, readError);
                        throw readError;
                    }
                    inputStream.close();
                    textHolder.value = byteArrayOutputStream.toString("UTF-8");
                } else {
                    long limit;
                    if (str.equals("video")) {
                        // Video may take up to 52428800 bytes (50 MiB); every other non-web type,
                        // including "image", gets 5242880 bytes (5 MiB).
                        limit = 52428800L;
                    } else {
                        limit = 5242880L;
                    }
                    if (responseBody.contentLength() > limit) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    File file = new File(interstitialAdController.activity.getCacheDir(), "jdoe_hongguotv_ads");
                    // The result of mkdirs is ignored; if the directory is missing, createTempFile
                    // throws an IOException instead.
                    file.mkdirs();
                    File createTempFile = File.createTempFile("creative-", str.equals("video") ? ".mp4" : ".image", file);
                    // Set before any byte is copied, so a failed copy still leaves the partial
                    // file reachable from the posted task.
                    fileHolder.value = createTempFile;
                    InputStream byteStream = responseBody.byteStream();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        try {
                            byte[] bArr2 = new byte[16384];
                            long total = 0L;
                            while (true) {
                                int read2 = byteStream.read(bArr2);
                                if (read2 < 0) {
                                    break;
                                }
                                total += read2;
                                // The deadline is compared with SystemClock.elapsedRealtime, so it
                                // must be on that clock. It is checked only after each chunk
                                // arrives, so a read that blocks is not cut short here.
                                if (total > limit || SystemClock.elapsedRealtime() >= interstitialAdController.deadline) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                fileOutputStream.write(bArr2, 0, read2);
                            }
                        } catch (Throwable writeError) {
                            MediaUtils.closeQuietly(fileOutputStream, writeError);
                            throw writeError;
                        }
                        // Closing runs in reverse order of opening: the file stream, then the body
                        // stream, then the response at the end of the outer try.
                        fileOutputStream.close();
                    } catch (Throwable streamError) {
                        MediaUtils.closeQuietly(byteStream, streamError);
                        throw streamError;
                    }
                    byteStream.close();
                    // Only "image" is probed; "video" and other types are accepted after the copy
                    // alone.
                    if (str.equals("image")) {
                        // Only the image size is read here to reject empty or oversized images.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(createTempFile.getPath(), options);
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        // BitmapFactory reports -1 for a file it cannot decode, so undecodable
                        // data fails the > 0 test too.
                        if (outWidth <= 0 || outHeight <= 0 || outWidth > 16384 || outHeight > 16384) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                }
            } catch (Throwable responseError) {
                // Closes the response on every failure above, before the error reaches the outer
                // catch.
                MediaUtils.closeQuietly(response, responseError);
                throw responseError;
            }
            response.close();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Success is judged below only by whether result is a Failure.
            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
        }
        Throwable exceptionOrNull = Results.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            String simpleName = exceptionOrNull.getClass().getSimpleName();
            String message = exceptionOrNull.getMessage();
            // A null message is logged as the text "null".
            Log.w("LordavioTV", "Ad material failed: " + simpleName + " " + (message != null ? StringUtils.truncate(60, message) : null));
        }
        boolean z = !(result instanceof Failure);
        Handler handler = interstitialAdController.handler;
        long j3 = this.startPosition;
        long j4 = this.endPosition;
        handler.post(new AdMaterialTask(fileHolder, z, interstitialAdController, textHolder, j3, j4));
    }

    @Override // app.http.RandomAccessReader
    public final void onNetworkFailure(Call call, IOException error) {
        // Canceled calls skip the log but still post the same DelayedTask2.
        if (!call.canceled) {
            Log.w("LordavioTV", "Ad network failed: ".concat(error.getClass().getSimpleName()));
        }
        AdManager owner = (AdManager) this.owner;
        long j = this.startPosition;
        long j2 = this.endPosition;
        owner.handler.post(new DelayedTask2(owner, j, j2, 1));
    }

    public AdMaterialLoader2() {
    }
}
