/*
 * A Callable whose call() runs one of five jobs chosen by taskId on arg. Id 0 wraps a JS reply
 * boundary in a new ReplyProxy. Id 1 collects a list from a chained w1.n_2 pipeline, waiting only
 * when a timeout is configured. Id 2 reports the music-stream volume as a fraction of its maximum,
 * and id 3 returns x4.a(). Any other id builds a value from the app's package name and
 * versionCode.
 */
package webview.support;

import app.series.SeriesAdapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.google.ads.interactivemedia.v3.internal.pa;
import com.google.ads.interactivemedia.v3.internal.r4;
import com.google.ads.interactivemedia.v3.internal.s3;
import com.google.ads.interactivemedia.v3.internal.s4;
import com.google.ads.interactivemedia.v3.internal.u4;
import com.google.ads.interactivemedia.v3.internal.x4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class BoundaryTask implements Callable {
    public final Object arg;
    public final int taskId;

    public BoundaryTask(int taskId, Object arg) {
        this.taskId = taskId;
        this.arg = arg;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        switch (this.taskId) {
            case 0: {
                JsReplyProxyBoundaryInterface boundary = (JsReplyProxyBoundaryInterface) this.arg;
                ReplyProxy proxy = new ReplyProxy();
                proxy.boundary = boundary;
                return proxy;
            }
            case 1: {
                u4 source = (u4) this.arg;
                List list;
                try {
                    w1.n_2 task = source.c.a;
                    ExecutorService executor = source.e;
                    w1.n_2 chained = task.b(executor, new pa(3)).c(executor, new r4(source, 1)).b(executor, new pa(4));
                    Integer timeout = source.g;
                    w1.n_2 result;
                    // With no timeout set, the chained work is never awaited and an empty list is
                    // returned.
                    if (timeout == null) {
                        ArrayList emptyList = new ArrayList<>();
                        result = new w1.n_2();
                        result.h(emptyList);
                    } else {
                        long timeoutMillis = timeout.intValue();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        result = q2.l_2.A(chained, timeoutMillis);
                        s4 listener = new s4(source);
                        result.a(w1.h_2.a, listener);
                    }
                    list = (List) q2.l_2.a(result);
                } catch (InterruptedException | ExecutionException e) {
                    list = new ArrayList<>();
                }
                return list;
            }
            case 2:
                AudioManager audioManager = (AudioManager) this.arg;
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                // Stream 3 is the music stream. A maximum of 0 returns 0.0 and avoids dividing by
                // zero; otherwise, for example, 7 of 15 gives about 0.467.
                return streamMaxVolume == 0 ? Double.valueOf(0.0d) : Double.valueOf(((double) streamVolume) / ((double) streamMaxVolume));
            case 3:
                return ((x4) this.arg).a();
            default:
                Context context = (Context) ((SeriesAdapter) this.arg).primary;
                // NameNotFoundException from this lookup propagates out of call(), which declares
                // it.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return s3.c(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
        }
    }
}
