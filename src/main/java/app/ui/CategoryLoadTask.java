/*
 * Action that runs one of three loads, fixed by the constructor used. Mode 0 fetches a catalog
 * page through MainActivity's ApiClient2: the home category, comics, or a keyword search. Mode 1
 * returns a passed ResultHandle, or builds and loads one for a series episode. Mode 2 builds or
 * reuses a ResultHandle for a recommendation, loads it and stores it in a holder. The fields are
 * typed Object and cast back per mode in call(), so each constructor must supply exactly the types
 * its mode expects. Any Throwable is rethrown unchanged, checked ones included.
 */
package app.ui;

import com.lordavio.tv.MainActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.AppContext;
import app.function.Action;
import app.lang.CompositeKey;
import app.lang.ValueHolder;
import app.series.AllSearchCursor;
import app.series.AllSearchPage;
import app.series.ApiClient2;
import app.series.CacheEvictionFilter;
import app.series.CacheKey;
import app.series.CancelableScope;
import app.series.CatalogPage;
import app.series.RecommendationVideo;
import app.series.ResultHandle;
import app.series.RouterDataParser;
import app.series.SearchCacheEntry;
import app.series.SearchExpiredException;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.sync.CollectionExtras;
import app.sync.ListUtils;
import app.text.StringUtils;
import app.util2.MediaUtils;

public final class CategoryLoadTask implements Action {
    /**
     * Set to 0, 1 or 2 by the constructors. call() treats any value other than 0 and 1 as mode 2.
     */
    public final int mode;
    /**
     * In mode 0 this holds the TabKind. In modes 1 and 2 it holds an existing ResultHandle, which
     * may be null.
     */
    public final Object first;
    public final Object activity;
    public final int page;
    public final Object type;
    /**
     * Holds the keyword String in modes 0 and 1. In mode 2 it holds the Y1.n_2 object whose g
     * field receives the handle.
     */
    public final Serializable keyword;

    public CategoryLoadTask(TabKind mode, MainActivity mainActivity, int i, CacheKey cacheKey, String str) {
        this.mode = 0;
        this.first = mode;
        this.activity = mainActivity;
        this.page = i;
        this.type = cacheKey;
        this.keyword = str;
    }

    public CategoryLoadTask(ResultHandle resultHandle, RecommendPlayerController recommendPlayerController, RecommendationVideo recommendationVideo, int i, Y1.n_2 valueHolder) {
        this.mode = 2;
        this.first = resultHandle;
        this.activity = recommendPlayerController;
        this.type = recommendationVideo;
        this.page = i;
        this.keyword = valueHolder;
    }

    public CategoryLoadTask(ResultHandle resultHandle, MainActivity mainActivity, String str, int i, SeriesDetail seriesDetail) {
        this.mode = 1;
        this.first = resultHandle;
        this.activity = mainActivity;
        this.keyword = str;
        this.page = i;
        this.type = seriesDetail;
    }

    @Override // app.function.Action
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    TabKind mode = (TabKind) this.first;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    int i = this.page;
                    CacheKey cacheKey = (CacheKey) this.type;
                    String str = (String) this.keyword;
                    int i2 = MainActivity.REQUEST_CODE;
                    int ordinal = mode.ordinal();
                    // HOME loads the category listing unless cacheKey is COMIC, in which case it
                    // calls loadComics. Both routes require a page from 1 to 100.
                    if (mode == TabKind.HOME) {
                        ApiClient2 repository = mainActivity.getDataProvider();
                        repository.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheKey, "type");
                        // Only pages 1 to 100 pass; for example, i = 0 or i = 101 reaches the
                        // IllegalArgumentException below.
                        if (1 <= i && i < 101) {
                            if (cacheKey != CacheKey.COMIC) {
                                // Page 1 sends the URL without a page parameter. Later pages
                                // append the text formatPage builds from i and "&page=".
                                JSONObject data = RouterDataParser.extractRouterData(ApiClient2.fetch(repository, repository.baseUrl + "/category?tab=1&sort_type=1" + (i > 1 ? AppContext.formatPage(i, "&page=") : ""), null, 0, null, 126));
                                JSONObject loaderData = data.getJSONObject("loaderData");
                                JSONObject tv = loaderData.optJSONObject("category_page");
                                // Looks for category_page first, then category_$. If neither
                                // object exists, an IOException is thrown.
                                if (tv == null && (tv = loaderData.optJSONObject("category_$")) == null) {
                                    throw new IOException("首页数据结构已变化");
                                }
                                // recommendList is looked for directly under the page object
                                // first, then under categoryData; if both are missing, an
                                // IOException is thrown.
                                JSONArray list = tv.optJSONArray("recommendList");
                                if (list == null) {
                                    JSONObject category = tv.optJSONObject("categoryData");
                                    list = category != null ? category.optJSONArray("recommendList") : null;
                                    if (list == null) {
                                        throw new IOException("首页数据暂不可用");
                                    }
                                }
                                List jSONObjectList = com.google.ads.interactivemedia.v3.impl.u_2.o(list);
                                ArrayList map = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(jSONObjectList, 10));
                                Iterator it = jSONObjectList.iterator();
                                while (it.hasNext()) {
                                    map.add(ApiClient2.parseSeriesInfo((JSONObject) it.next()));
                                }
                                List filter = new ArrayList();
                                for (Object obj : map) {
                                    SeriesInfo seriesInfo = (SeriesInfo) obj;
                                    String seriesId = seriesInfo.id;
                                    // Keeps only items whose whole id is 1 to 30 digits and whose
                                    // title is not blank. The pattern is compiled again for each
                                    // item.
                                    Pattern compile = Pattern.compile("[0-9]{1,30}");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesId, "input");
                                    if (compile.matcher(seriesId).matches() && !StringUtils.isBlank(seriesInfo.title)) {
                                        filter.add(obj);
                                    }
                                }
                                // Drops later items whose id is already in the set, so the first
                                // occurrence and the list order are kept.
                                Set hashSet = new HashSet();
                                List list2 = new ArrayList();
                                for (Object obj2 : filter) {
                                    if (hashSet.add(((SeriesInfo) obj2).id)) {
                                        list2.add(obj2);
                                    }
                                }
                                JSONObject object = tv.optJSONObject("pagination");
                                // If pagination or its totalPages is missing, the page count
                                // defaults to 100.
                                int totalPages = 100;
                                if (object != null) {
                                    totalPages = object.optInt("totalPages", 100);
                                }
                                // hasMore is true only when this page kept at least one item and i
                                // is below min(totalPages, 100). For example, totalPages 3 gives
                                // true for pages 1 and 2 and false for page 3.
                                return new CatalogPage(list2, !list2.isEmpty() && i < Math.min(totalPages, 100), null);
                            }
                            return repository.loadComics(i);
                        }
                        throw new IllegalArgumentException("Failed requirement.");
                    } else if (ordinal == 3) {
                        ApiClient2 repository = mainActivity.getDataProvider();
                        return repository.loadComics(i);
                    } else {
                        // Every other tab runs a keyword search. The keyword must be non-blank and
                        // at most 80 characters, and the page must be 1 to 100.
                        ApiClient2 page = mainActivity.getDataProvider();
                        page.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "keyword");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheKey, "type");
                        if (!StringUtils.isBlank(str) && str.length() <= 80 && 1 <= i && i < 101) {
                            AllSearchPage search = cachedSearchPage(page, cacheKey, str, i, cacheKey.path);
                            List list3 = (List) search.items;
                            // hasMore is the opposite of the search cursor's finished flag.
                            return new CatalogPage(list3, !search.cursor.finished, null);
                        }
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                case 1:
                    ResultHandle handle = (ResultHandle) this.first;
                    MainActivity owner = (MainActivity) this.activity;
                    String keyword = (String) this.keyword;
                    int page4 = this.page;
                    SeriesDetail detail = (SeriesDetail) this.type;
                    int i3 = MainActivity.REQUEST_CODE;
                    // A handle that was passed in is returned as it is. Only a null handle leads
                    // to building a new one from resolveStream and calling load().
                    if (handle == null) {
                        Integer contentType = detail.videoContentType;
                        handle = new ResultHandle(owner.getDataProvider().httpClient, owner.getDataProvider().resolveStream(keyword, page4, detail.videoPlatform));
                        handle.load();
                    }
                    return handle;
                default:
                    ResultHandle handle2 = (ResultHandle) this.first;
                    RecommendPlayerController controller = (RecommendPlayerController) this.activity;
                    RecommendationVideo recommend = (RecommendationVideo) this.type;
                    int page31 = this.page;
                    Y1.n_2 holder = (Y1.n_2) this.keyword;
                    ThreadLocal threadLocal = CancelableScope.currentScope;
                    // MediaUtils.checkDeadline is called before any handle is built or loaded.
                    MediaUtils.checkDeadline();
                    // Unlike mode 1, mode 2 stores the handle in holder.g and calls load() on it
                    // whether it was passed in or newly built.
                    if (handle2 == null) {
                        handle2 = new ResultHandle(controller.repository.httpClient, controller.repository.resolveStream(recommend.videoId, page31, recommend.videoPlatform));
                    }
                    holder.g = handle2;
                    handle2.load();
                    return handle2;
            }
        } catch (Throwable th) {
            // Rethrows the original Throwable without wrapping, so callers see checked exceptions
            // as they were thrown.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Page i of a search for str through the client's search cache (ApiClient2.fetchSearch uses it too): page i
     * continues from the cursor kept for page i-1, and its own cursor is kept for page i+1.
     */
    public static AllSearchPage cachedSearchPage(ApiClient2 page, CacheKey cacheKey, String str, int i, String path) throws SearchExpiredException {
        AllSearchCursor cursor;
        synchronized (page.searchCache) {
            // Eviction reads the client's clock. removeIf drops the entries that
            // CacheEvictionFilter selects, given now, the page, the type and the keyword.
            long now = ((Number) page.clock.call()).longValue();
            Set entries = page.searchCache.entrySet();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
            CollectionExtras.removeIf(entries, new CacheEvictionFilter(now, i, cacheKey, str));
            // Looks up the cursor stored under (type, keyword, i-1). For page 1 this key uses 0.
            SearchCacheEntry entry = (SearchCacheEntry) page.searchCache.get(new CompositeKey(cacheKey, str, i - 1));
            cursor = entry != null ? entry.cursor : null;
        }
        // Page 1 may start with a null cursor. Any later page whose predecessor's cursor is gone
        // raises SearchExpiredException instead of searching.
        if (i > 1 && cursor == null) {
            throw new SearchExpiredException();
        }
        // The request runs between the two synchronized blocks, so the cache is not locked while
        // it waits.
        AllSearchPage search = page.searchPage(str, cursor, path);
        synchronized (page.searchCache) {
            Map hashMap = page.searchCache;
            CompositeKey key = new CompositeKey(cacheKey, str, i);
            AllSearchCursor allSearchCursor = search.cursor;
            // The timestamp stored with the entry is read after the request finishes, not before
            // it.
            hashMap.put(key, new SearchCacheEntry(allSearchCursor, ((Number) page.clock.call()).longValue()));
            // Trims the cache to 100 entries by removing, one at a time, the key that
            // ListUtils.first returns from the key set. Which entry that is depends on the map's
            // iteration order.
            while (page.searchCache.size() > 100) {
                Map hashMap2 = page.searchCache;
                Set keys = hashMap2.keySet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                hashMap2.remove(ListUtils.first(keys));
            }
        }
        return search;
    }

    /**
     * The unchecked generic cast lets any Throwable leave call() without a throws clause. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
