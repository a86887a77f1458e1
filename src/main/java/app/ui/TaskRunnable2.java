/*
 * Runnable with three roles chosen by kind, one per constructor. Kind 0 runs a prefetch Action
 * through a CancelableScope with the 20 second DelayedCallable timeout. It turns any Throwable
 * into a failure result and posts a kind 0 ResultRunnable to the DetailHost's main handler, which
 * does the generation check. Kind 1 applies a result only while its overlay controller is
 * undisposed, on the same generation and attached. Kind 2 forwards a load event for a (period
 * index, PeriodId) pair to the host's dispatcher.
 */
package app.ui;

import android.util.Pair;

import app.core.Results;
import app.functions.Action;
import app.functions.ResultCallback;
import app.player.EventForwarder;
import app.series.CancelableScope;
import app.source.LoadInfo;
import app.source.MediaData;
import app.source.PeriodId;

public final class TaskRunnable2 implements Runnable {
  public final int kind;
  public final Object owner;
  public final Object payload;
  public final Object source;
  public final int token;
  public final Object callback;

  /** Runs [prefetch] through [payload] and posts the outcome back to [owner]'s handler. */
  public TaskRunnable2(
      DetailHost owner,
      CancelableScope payload,
      Action prefetch,
      int token,
      ResultCallback post) {
    this.kind = 0;
    this.owner = owner;
    this.payload = payload;
    this.source = prefetch;
    this.token = token;
    this.callback = post;
  }

  /** Delivers [change] to [invoke] while the overlay is still current and attached, or runs
   * [source] when [change] holds a failure.
   */
  public TaskRunnable2(
      PlayerOverlayController owner,
      int generation,
      Object change,
      ResultCallback invoke,
      Action source) {
    this.kind = 1;
    this.owner = owner;
    this.token = generation;
    this.payload = change;
    this.callback = invoke;
    this.source = source;
  }

  /** Forwards a load event for the period held in [selection]. */
  public TaskRunnable2(
      EventForwarder owner,
      Pair selection,
      LoadInfo controls,
      MediaData positions,
      int generation) {
    this.kind = 2;
    this.owner = owner;
    this.payload = selection;
    this.source = controls;
    this.callback = positions;
    this.token = generation;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        DetailHost owner = (DetailHost) this.owner;
        CancelableScope payload = (CancelableScope) this.payload;
        Action source = (Action) this.source;
        ResultCallback callback = (ResultCallback) this.callback;
        Object result;
        try {
          result = payload.execute(new DelayedCallable(source, 0));
        } catch (Throwable t) {
          // Any Throwable is caught and converted, so a result is posted whether the prefetch
          // succeeds or fails.
          result = com.google.ads.interactivemedia.v3.impl.u_2.f(t);
        }
        owner.mainHandler.post(new ResultRunnable(owner, token, result, callback, 0));
        return;
      }
      case 1: {
        PlayerOverlayController owner = (PlayerOverlayController) this.owner;
        ResultCallback invoke = (ResultCallback) this.callback;
        Action source = (Action) this.source;
        if (!owner.disposed
            && owner.generation == token
            && owner.overlay.isAttachedToWindow()) {
          // On failure the payload is not passed on; source runs instead as the failure path.
          if (Results.exceptionOf(payload) == null) {
            invoke.accept(payload);
          } else {
            source.call();
          }
        }
        return;
      }
      default: {
        EventForwarder owner = (EventForwarder) this.owner;
        Pair pair = (Pair) this.payload;
        LoadInfo controls = (LoadInfo) this.source;
        MediaData positions = (MediaData) this.callback;
        // pair.first must be an Integer and pair.second a PeriodId; any other content fails here
        // with a ClassCastException.
        owner.host.dispatcher.onLoadEvent(
            (Integer) pair.first, (PeriodId) pair.second, controls, positions, token);
        return;
      }
    }
  }
}
