package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RequestState {
  public app.series.DiscoverConfig filter;
  public String keyword = "";
  public app.series.PageAggregator cursor = new app.series.PageAggregator();
  /**
   * Linked collections keep insertion order for iteration.
   */
  public final LinkedHashSet seen = new LinkedHashSet();
  public final LinkedHashMap history = new LinkedHashMap();
  public boolean refreshing;
  public boolean paging;
  public final LinkedHashMap pending = new LinkedHashMap();
  public final LinkedHashMap cache = new LinkedHashMap();
  /**
   * Pages are counted from 1.
   */
  public int page = 1;
  public app.series.DiscoverSelection selected = new app.series.DiscoverSelection(7, null, null);
  public final LinkedHashMap results = new LinkedHashMap();
  public int loadCount;
  public SearchScrollPosition sortOrder;
  public final LinkedHashMap loading = new LinkedHashMap();
  /**
   * query has no default and may be null, unlike keyword.
   */
  public String query;
}
