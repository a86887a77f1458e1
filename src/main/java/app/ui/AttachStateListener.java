/*
 * Forwards a view's attach and detach events to an artwork loader, passing the one image request
 * bound at construction so that attach and detach always receive the same request object.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ImageRequest item;
    public final ArtworkLoader host;

    public AttachStateListener(ArtworkLoader artworkLoader, ImageRequest imageRequest) {
        this.host = artworkLoader;
        this.item = imageRequest;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.host.attach(this.item);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.host.detach(this.item);
    }
}
