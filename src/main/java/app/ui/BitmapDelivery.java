package app.ui;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Posted by the bitmap worker to the main thread: hands a finished load to the requests that
 * waited for it. Kind 0 is the only kind the worker posts.
 */
public final class BitmapDelivery implements Runnable {
    public final LoadTask task;
    public final ArtworkLoader loader;
    public final List requests;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapDelivery(LoadTask task, ArtworkLoader loader, List requests, Bitmap bitmap, int kind) {
        this.task = task;
        this.loader = loader;
        this.requests = requests;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.deliver(task, requests, bitmap);
    }
}
