/*
 * Holds one image load: its id, URL and target ImageView, plus a mutable state, size-keyed entries
 * (head, tail, current) and the layout and attach listeners tied to the view.
 */
package app.ui;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ImageRequest {
  public final long id;
  public final String url;
  /**
   * Held weakly so a pending request does not keep a discarded ImageView alive; callers must
   * handle get() returning null.
   */
  public final WeakReference<ImageView> viewRef;
  public SizedUrlKey head;
  public SizedUrlKey tail;
  public SizedUrlKey current;
  public int state;
  public android.view.View.OnLayoutChangeListener layout;
  public AttachStateListener attach;
  // When the request was made (uptime ms); TimestampComparator 1 orders requests by it.
  public final long createdAt = android.os.SystemClock.uptimeMillis();

  public ImageRequest(
      ImageView imageView, long id, String url, int state) {
    // A null view or url fails here, at construction, rather than later during loading.
    Intrinsics.checkNotNullParameter(
        imageView,
        "view");
    Intrinsics.checkNotNullParameter(
        url,
        "url");
    this.id = id;
    this.url = url;
    this.state = state;
    this.viewRef = new WeakReference(imageView);
  }
}
