/*
 * Runs one background job in either of two forms and posts its outcome to the owner's mainHandler.
 * Kind 0 fetches an avatar bitmap for an AvatarLoader through the CancelableScope and posts a
 * ResultRunnable; kind 1 runs a Function0 for a PlayerOverlayController, removes the scope from
 * the controller's scopes, then posts a TaskRunnable2 with the value and both callbacks.
 */
package app.ui;

import android.graphics.Bitmap;

import app.series.CancelableScope;

import java.util.Collection;

public final class BitmapFetchTask implements X1.Function0 {
    public final int kind;
    public final CancelableScope request;
    public final int requestId;
    public final Object owner;
    public final Object source;
    /**
     * Fields are shared by kind: for kind 1 target holds onDone and key holds onResult, the
     * reverse of the constructor's argument order; for kind 0 they hold the avatar and the token.
     */
    public final Object target;
    public final Object key;

    public BitmapFetchTask(AvatarLoader owner, int generation, CancelableScope scope, String url, Reference2 avatar, String token) {
        this.kind = 0;
        this.owner = owner;
        this.requestId = generation;
        this.request = scope;
        this.source = url;
        this.target = avatar;
        this.key = token;
    }

    public BitmapFetchTask(PlayerOverlayController owner, CancelableScope baseScope, X1.Function0 action, int requestId, X1.Function1 onResult, X1.Function0 onDone) {
        this.kind = 1;
        this.owner = owner;
        this.request = baseScope;
        this.source = action;
        this.requestId = requestId;
        this.key = onResult;
        this.target = onDone;
    }

    public final Object a() {
        switch (kind) {
            case 0: {
                AvatarLoader loader = (AvatarLoader) this.owner;
                int i = requestId;
                CancelableScope scope = this.request;
                String image = (String) this.source;
                Reference2 avatar = (Reference2) this.target;
                String token = (String) this.key;
                // The loader must be enabled and its generation must still equal the one captured
                // at construction; otherwise the request is stale and the task ends without
                // posting anything.
                if (!loader.disabled && i == loader.generation) {
                    Object obj1;
                    try {
                        obj1 = (Bitmap) scope.execute(new AvatarBitmapTask(image, loader, avatar, 0));
                    } catch (Throwable th2) {
                        obj1 = com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
                    }
                    // A throw and a K1.Failure result both become a null bitmap, and the
                    // ResultRunnable is posted anyway, so the receiver sees any failure as null.
                    if (obj1 instanceof K1.Failure) {
                        obj1 = null;
                    }
                    loader.mainHandler.post(new ResultRunnable(loader, i, token, (Bitmap) obj1, 3));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object value;
                PlayerOverlayController owner = (PlayerOverlayController) this.owner;
                CancelableScope scope = this.request;
                X1.Function0 action = (X1.Function0) this.source;
                int id = this.requestId;
                X1.Function1 onResult = (X1.Function1) this.key;
                X1.Function0 onDone = (X1.Function0) this.target;
                try {
                    value = scope.execute(new DelayedCallable(action, 1));
                } catch (Throwable th) {
                    value = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                }
                Collection scopes = owner.scopes;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scopes, "scopes");
                // The scope is removed whether the action succeeded or threw, and before the
                // result is posted.
                scopes.remove(scope);
                owner.mainHandler.post(new TaskRunnable2(owner, id, value, onResult, onDone));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
