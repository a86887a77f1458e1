/*
 * Collects search pages into one running list. It tracks the paging cursor, holds back a page that
 * reported a problem, and counts empty pages in a row so callers can tell when loading is stalled.
 */
package app.series;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PageAggregator {
  public AllSearchCursor paging;
  public boolean loaded;
  public boolean loading;
  public AllSearchPage pendingPage;

  public final ArrayList items = new ArrayList();
  public int emptyPages;

  public final void appendPage(AllSearchPage page) {
    Intrinsics.checkNotNullParameter(page, "page");
    AllSearchCursor paging = page.cursor;
    this.loading = false;
    this.loaded = true;
    AllSearchPage page2 = page;

    // A page with a problem is kept in pendingPage and not merged, leaving the paging cursor and
    // items as they were.
    if (page.problem == null) {
      page2 = null;
    }
    this.pendingPage = page2;

    if (page2 != null) {
      return;
    }
    this.paging = paging;
    this.items.addAll(page.results);

    // Each empty page that is not the last adds one to the count; a non-empty page or the last
    // page resets it to 0.
    int isEmpty = 0;
    if (((List) page.items).isEmpty() && !paging.finished) {
      isEmpty = this.emptyPages + 1;
    }
    this.emptyPages = isEmpty;
  }

  public final boolean hasMore() {
    AllSearchCursor paging = this.paging;
    return !(paging != null && paging.finished);
  }

  public final boolean isStalled() {
    // Stalled after three empty, unfinished pages in a row, such as counts 1, 2, 3.
    return this.emptyPages >= 3 && hasMore();
  }
}
