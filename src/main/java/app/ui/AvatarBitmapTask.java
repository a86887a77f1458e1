/*
 * Loads an avatar bitmap in two modes: mode 0 wraps a mode-1 copy of the same task in
 * MediaUtils.runWithTimeout with a limit of 6000, and mode 1 does the fetch itself. Mode 1 finds a
 * url, returns null when none is left, and otherwise runs an OkHttp request for it through
 * MediaUtils.executeWithCleanup with a ResponseTransformer tied to the loader.
 */
package app.ui;

import android.graphics.Bitmap;

import app.series.CancelableScope;
import util.CommonUtils;
import app.util2.MediaUtils;

public final class AvatarBitmapTask implements X1.Function0 {
    public final int mode;
    public final String url;
    public final AvatarLoader source;
    public final Reference2 target;

    public AvatarBitmapTask(String url, AvatarLoader source, Reference2 target, int mode) {
        this.mode = mode;
        this.url = url;
        this.source = source;
        this.target = target;
    }

    public final Object a() {
        int mode = this.mode;
        Reference2 avatar = this.target;
        AvatarLoader loader = this.source;
        String imageUrl = this.url;
        switch (mode) {
            case 0: {
                ThreadLocal threadLocal = CancelableScope.currentScope;
                return (Bitmap) MediaUtils.runWithTimeout(6000L, new AvatarBitmapTask(imageUrl, loader, avatar, 1));
            }
            default: {
                // A blank url is replaced by a value obtained from loader.onReady for
                // avatar.userId and passed through CommonUtils.extractHost; if that is blank too,
                // the result is null and no request is made.
                if (kotlin.text.StringsKt.isBlank(imageUrl)) {
                    imageUrl = CommonUtils.extractHost((String) loader.onReady.b(avatar.userId));
                }
                Bitmap bitmap;
                if (kotlin.text.StringsKt.isBlank(imageUrl)) {
                    bitmap = null;
                } else {
                    ThreadLocal threadLocal = CancelableScope.currentScope;
                    i2.s client = (i2.s) loader.httpClient;
                    C0.i_2 builder = new C0.i_2();
                    builder.n(imageUrl);
                    okhttp3.Request request = builder.k();
                    client.getClass();
                    bitmap = (Bitmap) MediaUtils.executeWithCleanup(new m2.j_2(client, request), new ResponseTransformer(1, loader));
                }
                return bitmap;
            }
        }
    }
}
