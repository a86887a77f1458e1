package app.series;

import android.content.Context;
import app.dispatch2.Clock;
import app.sync.EmptyLists;
import app.sync.ListUtils;
import config.ConfigHolder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import media.PlaybackParameters;
import options.PlayerOptions;
import player.MediaClock;
import player.PlayerCallback;
import player.PlayerMessageException;
import player.Renderer;
import player.StandaloneClock;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are used differently depending on the constructor. For comment paging, comments holds
 * the list, lastCursor the last cursor and clock the total. For clock use, delegate is a
 * StandaloneClock, clock is the renderer's clock and lastCursor is that renderer.
 */
public final class CommentFeed implements MediaClock {

  public final Object delegate;
  public Object comments;
  public Object lastCursor;
  public Object clock;
  public boolean useDefault;
  public boolean loading;
  /** Comment paging: the last page came without a next cursor. */
  public boolean finished;
  /** Comment paging: why the last page could not be taken; append clears it. */
  public Throwable error;

  public CommentFeed(InteractionTarget target) {
    this.delegate = target;
    this.comments = EmptyLists.EMPTY;
  }

  public CommentFeed(PlayerCallback comments, Clock config) {
    this.comments = comments;
    this.delegate = new StandaloneClock(config);
    this.useDefault = true;
  }

  public CommentFeed(Context context, PlayerOptions comments) {
    this.delegate = context.getApplicationContext();
    this.comments = comments;
    this.clock = Clock.DEFAULT;
  }

  /**
   * Comment paging: the page's comments go after the ones already held, its cursor is the next one
   * to load, and a page without a cursor is the last. A page without a total keeps the known one.
   */
  public final void append(CommentPage page) {
    ArrayList all = new ArrayList((Collection) this.comments);
    all.addAll(page.items);
    this.comments = all;
    this.lastCursor = page.cursor;
    if (page.total != null) {
      this.clock = page.total;
    }
    this.finished = page.cursor == null;
    this.loading = false;
    this.error = null;
  }

  /** Comment paging: the total the service reported, or null. */
  public final Long getTotal() {
    return (Long) this.clock;
  }

  /** Comment paging: another page can be loaded. */
  public final boolean getHasMore() {
    return !this.finished;
  }

  /** Comment paging: the comments held so far. */
  public final java.util.List getItems() {
    return (java.util.List) this.comments;
  }

  @Override
  public final boolean hasSkipped() {
    // useDefault selects the standalone clock; otherwise the renderer clock must already be set.
    if (this.useDefault) {
      return ((StandaloneClock) this.delegate).hasSkipped();
    }
    return ((MediaClock) this.clock).hasSkipped();
  }

  @Override
  public final void setParameters(PlaybackParameters parameters) {
    // A renderer clock receives the parameters first. The values it actually reports are then
    // copied to the standalone clock, so both agree.
    MediaClock clock = (MediaClock) this.clock;
    if (clock != null) {
      clock.setParameters(parameters);
      parameters = ((MediaClock) this.clock).getParameters();
    }
    ((StandaloneClock) this.delegate).setParameters(parameters);
  }

  /**
   * The caller must have set loading first. A repeated non-null cursor clears loading and throws
   * without touching the list, so the same page is never appended twice. A null cursor skips this
   * check.
   */
  public final void appendPage(CommentPage page) {
    Intrinsics.checkNotNullParameter(page, "page");
    String cursor = page.cursor;

    if (!this.loading) {
      throw new IllegalStateException("Check failed.");
    }
    if (cursor != null && cursor.equals(this.lastCursor)) {
      this.loading = false;
      throw sneakyThrow(new IOException("评论游标没有前进"));
    }

    ArrayList list = ListUtils.plus((Collection) this.comments, page.items);
    HashSet seen = new HashSet();
    ArrayList list2 = new ArrayList();

    // Drop comments already seen on an earlier page.
    for (Object item : list) {
      VideoComment comment = (VideoComment) item;
      if (seen.add(comment.commentId)) {
        list2.add(item);
      }
    }

    this.comments = list2;
    this.lastCursor = cursor;
    this.finished = cursor == null;
    // A page without a total keeps the previous total.
    this.clock = page.total != null ? page.total : this.clock;
    this.useDefault = true;
    this.loading = false;
  }

  public final PlaybackParameters getParameters() {
    MediaClock clock = (MediaClock) this.clock;
    if (clock != null) {
      return clock.getParameters();
    }
    // With no renderer clock, the standalone clock's parameters are the current ones.
    return ((StandaloneClock) this.delegate).parameters;
  }

  public final long getPosition() {
    if (this.useDefault) {
      return ((StandaloneClock) this.delegate).getPosition();
    }
    return ((MediaClock) this.clock).getPosition();
  }

  public final void enableRenderer(Renderer renderer) {
    MediaClock mediaClock = renderer.getMediaClock();
    if (mediaClock != null) {
      MediaClock clock = (MediaClock) this.clock;
      boolean differentClock = mediaClock != clock;

      // Only one renderer clock may be active. A different second clock throws; the same clock
      // again does nothing. A new clock starts with the standalone clock's parameters.
      if (differentClock) {
        if (clock != null) {
          throw sneakyThrow(new PlayerMessageException(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000));
        }
        this.clock = mediaClock;
        this.lastCursor = renderer;

        PlaybackParameters parameters = ((StandaloneClock) this.delegate).parameters;
        ((ConfigHolder) mediaClock).setParameters(parameters);
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
