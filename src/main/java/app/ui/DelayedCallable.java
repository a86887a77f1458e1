package app.ui;

import app.functions.Action;
import app.util2.MediaUtils;

/** Kind 0 runs [inner] with a 20 second timeout, kind 1 with a 12 second timeout, others directly. */
public final class DelayedCallable implements Action {
  public final int kind;
  public final Action inner;

  public DelayedCallable(Action inner, int kind) {
    this.kind = kind;
    this.inner = inner;
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0: {
        return MediaUtils.withTimeout(20_000L, inner);
      }
      case 1: {
        // The wrapped kind 2 instance calls inner directly, so exactly one 12 s limit applies,
        // with no nested timeout.
        return MediaUtils.withTimeout(12_000L, new DelayedCallable(inner, 2));
      }
      default: {
        return inner.call();
      }
    }
  }
}
