/*
 * IOException with a fixed user-facing message saying the search results expired.
 */
package app.series;

import java.io.IOException;

public final class SearchExpiredException extends IOException {
  public SearchExpiredException() {
    super("搜索结果已过期，请从第 1 页重新搜索");
  }
}
