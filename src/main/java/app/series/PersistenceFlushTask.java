package app.series;

public final class PersistenceFlushTask implements Runnable {

  /**
   * Mode 0 is the close-time drain, which flushes up to twice. Any other value flushes once.
   */
  public final int mode;
  public final DebouncedWriteQueue queue;

  public PersistenceFlushTask(DebouncedWriteQueue queue, int mode) {
    this.mode = mode;
    this.queue = queue;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0: {
        // Final drain on close: flush again if a failed write put entries back.
        queue.flush();
        boolean isEmpty;
        // pending is read under the queue's lock because enqueueAll and flush change it from other
        // threads.
        synchronized (queue) {
          isEmpty = queue.pending.isEmpty();
        }
        if (!isEmpty) {
          queue.flush();
        }
        return;
      }
      default:
        queue.flush();
        return;
    }
  }
}
