/*
 * Mutable state for a discover and search panel. It holds the filter and keyword, paging
 * aggregators and cursors keyed by integer, seen ids, cached and pending results, loading and
 * refresh flags, and the focus position. It contains no logic; the code that owns it reads and
 * writes its fields directly.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RequestState {
  public app.series.DiscoverConfig filter;
  public String keyword = "";
  public app.series.PageAggregator cursor = new app.series.PageAggregator();
  public final LinkedHashSet seen = new LinkedHashSet();
  /**
   * A LinkedHashMap, so iteration follows insertion order by default.
   */
  public final LinkedHashMap history = new LinkedHashMap();
  public boolean refreshing;
  public app.series.DiscoverSelection paging = new app.series.DiscoverSelection(7, null, null);
  public final LinkedHashMap<Integer, app.series.DiscoverWindow> pending = new LinkedHashMap<>();
  public final LinkedHashMap cache = new LinkedHashMap();
  /**
   * Page numbering starts at 1, not 0.
   */
  public int page = 1;
  public final LinkedHashMap<Integer, app.series.DiscoverPagingCursor> selected = new LinkedHashMap<>();
  public final LinkedHashMap results = new LinkedHashMap();
  /**
   * Plain int counter with no synchronization; it should be updated from one thread only.
   */
  public int loadCount;
  public SearchScrollPosition sortOrder;
  public boolean loading;
  public String query;
  // Focus and mode flags of the panel showing this state (SearchPanel).
  public boolean searchMode;
  public boolean gridFocused;
  public boolean ready;
  public boolean dirty;
  public int focusedPosition;
  /** Series ids of the cards shown, in order. */
  public final java.util.ArrayList keys = new java.util.ArrayList();
}
