/*
 * Serves several callers through one object whose fields are set per use. a() feeds a read-only
 * mapped region of a file channel to digests. completeIfPending() and completeLoad() compare
 * stored snapshots with an AdPlayback before changing its phase. handleLoadError() keeps the first
 * error and rethrows it once a time limit passes. j() and m() turn an HTTP reply into an AdConfig
 * or a failure, then post the outcome with both longs to the AdConfigLoader's main handler as an
 * AdPolicyRefresher.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import app.util3.AppUtils;
import app.series.AdConfig;
import app.series.AdPlayback;
import app.series.LoadState;

/**
 * The three fields change meaning with the method used. loadable may be a FileChannel, an
 * AdPlayback, an Exception or an AdConfigLoader, and each method casts it to the type it expects.
 */
public final class AdPolicyLoader implements i2.d_2, com.google.ads.interactivemedia.v3.internal.o2_2 {
    public Object loadable;
    public long deadlineMs;
    public long nextRetryTime;

    public AdPolicyLoader(Object obj, long j, long j2) {
        this.loadable = obj;
        this.deadlineMs = j;
        this.nextRetryTime = j2;
    }

    /**
     * Both longs start at -9223372036854775807, the value handleLoadError() treats as unset, so a
     * fresh instance has no deadline and no retry time.
     */
    public AdPolicyLoader() {
        this.deadlineMs = -9223372036854775807L;
        this.nextRetryTime = -9223372036854775807L;
    }

    /**
     * deadlineMs acts as a base offset here: with deadlineMs 100, j 20 and i2 8, bytes 120 to 127
     * are mapped. The position is reset before each digest because update() reads the buffer to
     * its limit, so a second digest would otherwise see no bytes.
     */
    @Override
    public final void a(MessageDigest[] messageDigestArr, long j, int i2) throws IOException {
        long j2 = j + this.deadlineMs;
        MappedByteBuffer mapByteBuffer = ((FileChannel) this.loadable).map(FileChannel.MapMode.READ_ONLY, j2, i2);
        mapByteBuffer.load();
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) mapByteBuffer).position(0);
            messageDigest.update(mapByteBuffer);
        }
    }

    public final void completeIfPending() {
        AdPlayback scheduler = (AdPlayback) this.loadable;
        // Completes only if no new load happened since this loader captured loadGeneration, and
        // the state is still LOADING or READY.
        if (this.nextRetryTime == scheduler.loadGeneration && L1.k_2.A(new LoadState[]{LoadState.LOADING, LoadState.READY}).contains(scheduler.phase)) {
            scheduler.resetToIdle();
        }
    }

    public final void completeLoad() {
        AdPlayback scheduler = (AdPlayback) this.loadable;
        // checkTimeouts() runs before the guard so any state it changes is seen by the checks
        // below.
        scheduler.checkTimeouts();
        // The sessionCount and loadGeneration snapshots keep a stale loader from marking a newer
        // load READY.
        if (!scheduler.finished && scheduler.allowed && scheduler.hostReady && scheduler.foreground && this.deadlineMs == scheduler.sessionCount && this.nextRetryTime == scheduler.loadGeneration && scheduler.phase == LoadState.LOADING) {
            scheduler.readyAt = ((Number) scheduler.clock.a()).longValue();
            scheduler.phase = LoadState.READY;
        }
    }

    /**
     * Called once per failed attempt on a shared instance. The first exception is kept, and a
     * later one is attached to it as suppressed once the deadline has passed. The 200 ms deadline
     * is set on a call with no deadline, and only while N.y_2.n0, read under N.y_2.l0, is not
     * above zero; otherwise the method only schedules a retry. Example: a first error at 1000 sets
     * the deadline to 1200 and nextRetryTime to 1050; an error at 1210 rethrows the first one.
     */
    public final void handleLoadError(Exception exc) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        if (((Exception) this.loadable) == null) {
            this.loadable = exc;
        }
        if (this.deadlineMs == -9223372036854775807L) {
            boolean hasPending;
            synchronized (N.y_2.l0) {
                hasPending = N.y_2.n0 > 0;
            }
            if (!hasPending) {
                this.deadlineMs = jElapsedRealtime + 200;
            }
        }
        long j = this.deadlineMs;
        if (j != -9223372036854775807L && jElapsedRealtime >= j) {
            Throwable th = (Exception) this.loadable;
            // Throwable.addSuppressed rejects the exception itself, so the same object is never
            // added to itself.
            if (th != exc) {
                th.addSuppressed(exc);
            }
            Exception exc2 = (Exception) this.loadable;
            // All three fields are reset before throwing, so the instance starts over on its next
            // use.
            this.loadable = null;
            this.deadlineMs = -9223372036854775807L;
            this.nextRetryTime = -9223372036854775807L;
            throw sneakyThrow(exc2);
        }
        // The retry time is 50 ms after this error and is read back through zza_2().
        this.nextRetryTime = jElapsedRealtime + 50;
    }

    /**
     * Builds the AdConfig from a reply, or a failure. The reply must pass response.d(), have a
     * body and report body.d() of at most 262144. The stream is then read in 4096-byte chunks
     * under the same limit, decoded as UTF-8 and parsed with the current wall-clock time. Any
     * throwable on this path becomes the failure result through u_2.f.
     */
    @Override
    public final void j(m2.j_2 call, i2.v_2 response) {
        // The retry flag starts true when response.j is at least 500 and is also set for any
        // IOException.
        boolean z = response.j >= 500;
        Object result;
        try {
            try {
                if (!response.d()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                i2.x_2 body = response.m;
                if (body == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                if (body.d() > 262144L) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream inputStreamA = body.a();
                try {
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int read = inputStreamA.read(bArr);
                        if (read < 0) {
                            break;
                        }
                        // Checked before writing, so the buffer never passes 262144 bytes even if
                        // body.d() was smaller: with 260000 bytes buffered, a 4096-byte read gives
                        // 264096 and throws.
                        if (byteArrayOutputStream.size() + read > 262144) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(inputStreamA, th);
                    throw th;
                }
                inputStreamA.close();
                String strUtf8 = byteArrayOutputStream.toString("UTF-8");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strUtf8, "toString(...)");
                result = AppUtils.parseAdConfig(System.currentTimeMillis(), strUtf8);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th2) {
            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
        }
        Throwable error = K1.c_2.a(result);
        if (error != null) {
            if (error instanceof IOException) {
                z = true;
            }
            Log.w("ExampleApp", "Ad policy request failed: ".concat(error.getClass().getSimpleName()));
        }
        // A K1.b_2 result becomes a null policy, so the refresher gets null on every failure.
        AdConfig policy = (AdConfig) (result instanceof K1.b_2 ? null : result);
        AdConfigLoader adConfigLoader = (AdConfigLoader) this.loadable;
        adConfigLoader.mainHandler.post(new AdPolicyRefresher(adConfigLoader, this.deadlineMs, policy, z, this.nextRetryTime));
    }

    /**
     * A transport failure always posts a null policy with the retry flag set.
     */
    @Override
    public final void m(m2.j_2 call, IOException iOException) {
        AdConfigLoader adConfigLoader = (AdConfigLoader) this.loadable;
        adConfigLoader.mainHandler.post(new AdPolicyRefresher(adConfigLoader, this.deadlineMs, null, true, this.nextRetryTime));
    }

    @Override
    public final long zza_2() {
        return this.nextRetryTime;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
