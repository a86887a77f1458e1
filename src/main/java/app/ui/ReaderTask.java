/*
 * Runs one of sixteen deferred jobs, picked by the kind value and fed by three untyped arguments
 * that each branch casts to the types it needs. The jobs include an SMS sign-in that builds and
 * stores an account session, label lists for settings and menus, discover ranking loading and
 * selection reset, and UI hand-offs to dialogs and handlers. They also include server sync for
 * favorites, likes and watch history. Search paging nests two tasks: kind 4 wraps a second task,
 * usually kind 16, which runs the default branch under a time limit. Kind 14 likewise uses a kind
 * 12 task as its confirmation step. Every Throwable raised inside call(), checked ones included,
 * leaves through rethrow unchanged.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.series.AccountIdentity;
import app.series.AccountMark;
import app.series.AccountSession;
import app.series.ActionType;
import app.series.AllSearchCursor;
import app.series.AllSearchPage;
import app.series.ApiClient2;
import app.series.CollectionMutation;
import app.series.CollectionSyncResult;
import app.series.DanmakuStyle;
import app.series.DiscoverBoard;
import app.series.DiscoverConfig;
import app.series.DiscoverGenre;
import app.series.DiscoverOption;
import app.series.DiscoverSelection;
import app.series.DiscoverWindow;
import app.series.FeedContext;
import app.series.HistoryMutation;
import app.series.HistorySyncResult;
import app.series.LibraryPending;
import app.series.PageAggregator;
import app.series.PendingWatchHistory;
import app.series.SearchExpiredException;
import app.series.SeriesAdapter;
import app.series.BookDetail;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.ShelfJsonParser;
import app.series.StorePair;
import app.series.SyncStep;
import app.series.BackupProgress;
import app.series.WireResponse;
import app.sync.ArrayCopy;
import app.sync.ArrayUtils;
import kotlin.collections.CollectionsKt;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.EmptySets;
import app.sync.ListUtils;
import app.sync.MapUtils;
import app.util2.MediaUtils;
import app.util3.HostNames;
import base.Pair2;
import kotlin.Unit;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;
import errors.UnmatchedBranchException;
import functions.Action;
import functions.ResultCallback;
import helpers.SharedUtils;
import http.Cookie;
import http.CookieBuilder;
import app.lang.ValueHolder;
import records.HistoryMatcher;
import regex.RegexUtils;
import kotlin.text.Charsets;
import text.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several deferred UI and sync tasks, selected by {@link #kind}.
 */
public final class ReaderTask implements X1.a_2 {
   /**
    * Selects the branch in call(). Kinds 0 to 15 have their own cases, and any other value, such
    * as the 16 used by the search branch, runs the default branch.
    */
   public final int kind;
   /**
    * The three arguments have no fixed type. Each branch casts them in its own order, so a task
    * built with the wrong argument types fails with a ClassCastException only when call() runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The kind comes last in the parameter list, after the three arguments it governs.
    */
   public ReaderTask(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Builds a kind 4 search task. The keyword goes into second and the aggregator into first,
    * matching the casts the kind 4 branch makes.
    */
   public ReaderTask(String keyword, PageAggregator aggregator, SearchPanel presenter) {
      this.kind = 4;
      this.second = keyword;
      this.first = aggregator;
      this.third = presenter;
   }

   /**
    * Returns whatever the selected branch produces: a session, a list, a page, a sync result, or
    * Unit for branches run only for their side effects.
    */
   @Override
   public final Object call() {
      // The single try around the switch sends every failure, from argument casts to server
      // checks, through rethrow.
      try {
         switch (this.kind) {
            case 0: {
               // SMS login: validates the input, posts the encoded credentials and builds a session from the response.
               DetailHost panel = (DetailHost) this.first;
               String phone = (String) this.second;
               String code = (String) this.third;
               SeriesAdapter adapter = panel.imageLoader;
               Action clock = (Action) adapter.primary;
               // The phone must be exactly 11 digits, starting with 1 and then a digit from 3 to
               // 9, so a 10-digit input or one starting with 12 is rejected before any request
               // goes out.
               Pattern pattern = Pattern.compile("1[3-9][0-9]{9}");
               if (!pattern.matcher(phone).matches() || !RegexUtils.matches("[0-9]{4,8}", "compile(...)", code)) {
                  throw new IllegalArgumentException("请检查手机号和验证码");
               }

               Charset charset = Charsets.UTF_8;
               // The +86 country prefix is added before encoding. The phone and the code are each
               // turned into UTF-8 bytes and encoded by ArrayCopy.encode with the same transform,
               // while mix_mode is sent as the plain string "1".
               Pair2[] params = new Pair2[]{
                     new Pair2("mobile", ArrayCopy.encode("+86".concat(phone).getBytes(charset), new SwitchTransform(22))),
                     new Pair2("code", ArrayCopy.encode(code.getBytes(charset), new SwitchTransform(22))),
                     new Pair2("mix_mode", "1")};
               // The map of the three pairs becomes the request parameters. No session exists yet,
               // so none is passed.
               WireResponse response = SeriesAdapter.request(adapter, "/passport/mobile/sms_login/", MapUtils.mapOfPairs(params), null, null, 24);
               JSONObject body = SeriesAdapter.unwrapResponse(response);
               // When the response has no user_info object, the user fields are read from the top
               // level of the response body instead.
               JSONObject userInfo = body.optJSONObject("user_info");
               if (userInfo == null) {
                  userInfo = body;
               }

               // The id falls back from user_id_str to user_id to uid, with an empty string
               // meaning absent. If all three are empty, the session is stored with an empty user
               // id.
               String userId = u_2.t("user_id_str", userInfo);
               if (userId.length() == 0) {
                  userId = u_2.t("user_id", userInfo);
                  if (userId.length() == 0) {
                     userId = u_2.t("uid", userInfo);
                  }
               }

               ArrayList<Cookie> cookies = new ArrayList<>();
               // Each Set-Cookie header is parsed against the fixed host URL, and headers that do
               // not parse are dropped. items holds every header as a (name, value) pair.
               for (Object item : (Iterable) response.items) {
                  kotlin.Pair pair = (kotlin.Pair) item;
                  if (!"Set-Cookie".equalsIgnoreCase((String) pair.getFirst())) {
                     continue;
                  }
                  String header = (String) pair.getSecond();
                  // A fresh builder is parsed for each header, so every cookie is scoped to the
                  // same fixed host whatever the response contained.
                  CookieBuilder url = new CookieBuilder();
                  url.parse(null, "https://security.snssdk.com");
                  Cookie cookie = DataParsers.parseSetCookie(url.build(), header);
                  if (cookie != null) {
                     cookies.add(cookie);
                  }
               }

               // Keeps only unexpired session cookies, one per name.
               ArrayList<Cookie> sessionCookies = new ArrayList<>();
               for (Cookie cookie : cookies) {
                  // A cookie survives only if its name is in the six-name session set and its
                  // expiry is later than the adapter clock's current value. Expired or unrelated
                  // cookies never reach the header.
                  if (DataParsers.setOf(new String[]{"sessionid", "sessionid_ss", "sid_tt", "sid_guard", "uid_tt", "uid_tt_ss"}).contains(cookie.name) && cookie.expiresAt > ((Number) clock.call()).longValue()) {
                     sessionCookies.add(cookie);
                  }
               }

               // The first cookie seen for a name wins, following the header order. If two
               // sessionid headers arrive, the later one is dropped.
               HashSet<Object> seenNames = new HashSet<>();
               ArrayList<Cookie> uniqueCookies = new ArrayList<>();
               for (Cookie cookie : sessionCookies) {
                  if (seenNames.add(cookie.name)) {
                     uniqueCookies.add(cookie);
                  }
               }

               // The kept cookies are joined with "; ", each rendered by the transform passed in,
               // to form a single Cookie header value.
               String cookieHeader = ListUtils.join(uniqueCookies, "; ", new SwitchTransform(19), 30);
               String name = u_2.t("name", userInfo);
               if (name.length() == 0) {
                  String screenName = u_2.t("screen_name", userInfo);
                  // The display name falls back from name to screen_name to a fixed default label.
                  name = screenName.length() == 0 ? "红果用户" : screenName;
               }

               AccountIdentity identity = new AccountIdentity(userId, name, "");
               String message = response.message;
               // A non-empty message on the response takes priority over the token field in the
               // body.
               String token = message.length() == 0 ? u_2.t("token", body) : message;
               // The clock is read again here, so the stored time is taken after cookie filtering
               // rather than reused from the expiry checks.
               long now = ((Number) clock.call()).longValue();
               String sessionUuid = UUID.randomUUID().toString();
               // The session is tagged with the raw phone, a random UUID and the source "sms".
               // storeSession decides what is kept, and its result is the branch's return value.
               return adapter.storeSession(new AccountSession(identity, cookieHeader, token, now, false, phone, sessionUuid, "sms"));
            }
            case 1: {
               // Summary lines of the current danmaku settings.
               S4 danmaku = (S4) this.first;
               ArrayList colorLabels = (ArrayList) this.second;
               ArrayList densityLabels = (ArrayList) this.third;
               // The color and density labels are found by the position of the current value in
               // COLOR_NAMES and DENSITY_STEPS. The two label lists passed in must therefore
               // follow the same order, and a value not in those lists gives index -1, which fails
               // in get.
               String[] lines = new String[]{
                     LocalizedStrings.getString(R.string.danmaku_mode) + " · " + S4.w(danmaku.r()),
                     LocalizedStrings.getString(R.string.danmaku_transparency) + " · " + danmaku.s().transparency + '%',
                     LocalizedStrings.getString(R.string.danmaku_speed) + " · " + danmaku.s().speed + '×',
                     LocalizedStrings.getString(R.string.danmaku_color) + " · " + colorLabels.get(DanmakuStyle.COLOR_NAMES.indexOf(danmaku.s().color)),
                     LocalizedStrings.getString(R.string.danmaku_density) + " · " + densityLabels.get(DanmakuStyle.DENSITY_STEPS.indexOf(danmaku.s().density))};
               return ArrayUtils.listOf(lines);
            }
            case 2: {
               SearchPanel presenter = (SearchPanel) this.first;
               DiscoverWindow window = (DiscoverWindow) this.second;
               Set seen = (Set) this.third;
               // All the paging state comes from the window, while the seen set is supplied by the
               // caller. Whatever the loader does with that set is shared with the caller.
               return presenter.repository.discover.loadRanking(window.config, window.selection, window.next, seen, window.items);
            }
            case 3: {
               // Resets the discover selection to the "all" genre, keeping the board when it exists there.
               DiscoverConfig config = (DiscoverConfig) this.first;
               app.internal.ValueHolder selectionRef = (app.internal.ValueHolder) this.second;
               app.internal.ValueHolder optionsRef = (app.internal.ValueHolder) this.third;
               // The board of the current selection is remembered by title, so a board with the
               // same title under the new genre can be kept even if its id differs.
               String board = config.findBoard((DiscoverSelection) selectionRef.value).title;
               List genres = config.genres;
               DiscoverGenre genre = null;
               for (Object candidate : genres) {
                  if (Objects.equals(((DiscoverGenre) candidate).id, "all")) {
                     genre = (DiscoverGenre) candidate;
                     break;
                  }
               }

               if (genre == null) {
                  // Without an "all" genre, the first genre in the config is used instead.
                  genre = (DiscoverGenre) ListUtils.first(genres);
               }

               String genreId = genre.id;
               DiscoverBoard match = null;
               for (Object candidate : genre.boards) {
                  if (Objects.equals(((DiscoverBoard) candidate).title, board)) {
                     match = (DiscoverBoard) candidate;
                     break;
                  }
               }

               String boardId;
               if (match != null) {
                  boardId = match.id;
               } else {
                  // When the new genre has no board with the remembered title, an empty board id
                  // is passed and normalizeSelection settles the final board.
                  boardId = null;
               }

               // The normalized selection is written back into the shared holder before the
               // callback fires, so the callback sees the new value.
               selectionRef.value = config.normalizeSelection(new DiscoverSelection(4, genreId, boardId == null ? "" : boardId));
               ((ResultCallback) optionsRef.value).onResult(null);
               return Unit.INSTANCE;
            }
            case 4: {
               // Loads a search page within a time limit, falling back to an empty page on I/O errors.
               String keyword = (String) this.second;
               PageAggregator aggregator = (PageAggregator) this.first;
               SearchPanel presenter = (SearchPanel) this.third;
               AllSearchCursor paging = aggregator.paging;
               AllSearchPage pendingPage = aggregator.pendingPage;
               // This loader is what the nested kind 16 task invokes to fetch the page for the
               // chosen cursor.
               TaggedAction context = new TaggedAction(1, presenter, keyword);
               String query = StringUtils.trim(keyword).toString();
               // The trimmed query must be 1 to 80 characters long. A keyword of only spaces trims
               // to empty and is rejected, and so is an 81-character query.
               if (query.length() <= 0 || query.length() > 80) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               AllSearchCursor cursor;
               // The cursor is chosen in order: the pending page's own cursor, then the
               // aggregator's paging cursor, then a fresh cursor that starts the query from the
               // beginning.
               if (pendingPage == null || (cursor = pendingPage.cursor) == null) {
                  if (paging == null) {
                     cursor = new AllSearchCursor(query, null, 0, 254);
                  } else {
                     cursor = paging;
                  }
               }

               // A cursor left over from a different query is refused, so a page of one keyword is
               // never appended to another keyword's results.
               if (!Objects.equals(cursor.query, query)) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               AllSearchPage page;
               try {
                  // The nested default-branch task gets the pending page and the paging cursor,
                  // and resolves its own cursor the same way. It must finish within 12000 ms.
                  page = (AllSearchPage) MediaUtils.withTimeout(12000L, new ReaderTask(context, pendingPage, paging, 16));
               } catch (Exception e) {
                  // Only I/O failures can become the fallback page. Every other exception,
                  // including a timeout that is not an IOException, propagates.
                  if (!(e instanceof IOException)) {
                     throw e;
                  }

                  // checkDeadline runs before the fallback is built, so anything it raises takes
                  // precedence over returning an empty page.
                  MediaUtils.checkDeadline();
                  // An expired search still propagates rather than being masked by the fallback
                  // page.
                  if (e instanceof SearchExpiredException) {
                     throw e;
                  }

                  // The empty page keeps the resolved cursor, so a later retry resumes at the same
                  // position, and it carries the message shown to the user.
                  page = new AllSearchPage(EmptyLists.EMPTY, cursor, "搜索暂不可用，请重试", null, 8);
               }

               return page;
            }
            case 5: {
               Dialog dialog = (Dialog) this.first;
               X1.l_2 callback = (X1.l_2) this.second;
               DiscoverOption option = (DiscoverOption) this.third;
               // The dialog is dismissed before the callback runs, so the callback never sees it
               // still open.
               dialog.dismiss();
               callback.b(option.id);
               return Unit.INSTANCE;
            }
            case 6: {
               S4 danmaku = (S4) this.first;
               MainActivity activity = (MainActivity) this.second;
               ValueHolder viewRef = (ValueHolder) this.third;
               ClientSettings tools = activity.tvTools;
               // The TextView held in the reference is handed over together with a kind 8
               // ActionTask that carries the same reference and the danmaku object as the
               // follow-up.
               danmaku.q(tools, (TextView) viewRef.value, new ActionTask(8, viewRef, danmaku));
               return Unit.INSTANCE;
            }
            case 7: {
               // Menu labels for the given detail modes.
               Iterable modes = (List) this.first;
               MainActivity activity = (MainActivity) this.second;
               SeriesInfo series = (SeriesInfo) this.third;
               // The list is pre-sized from the collection size, or 10 when the size is not known.
               ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes, 10));
               for (Object mode : modes) {
                  String label;
                  // Labels are chosen by the ordinal of each mode. An ordinal above 6 throws
                  // UnmatchedBranchException.
                  switch (((OverlayAction) mode).ordinal()) {
                     case 0:
                        label = LocalizedStrings.getString(R.string.detail_open);
                        break;
                     case 1: {
                        BookLibrary library = activity.library;
                        // Only the favorite entry needs the series, so a null series fails only
                        // when that mode is present.
                        if (series == null) {
                           throw new IllegalStateException("Required value was null.");
                        }

                        // The favorite label flips between remove and add according to the
                        // library's current favorite state for this series id.
                        label = LocalizedStrings.getString(library.isFavorite(series.id) ? R.string.favorite_remove : R.string.favorite_add);
                        break;
                     }
                     case 2: {
                        BookLibrary library = activity.library;
                        // The frame label comes from a fresh library snapshot, so it reflects the
                        // setting at the moment the labels are built.
                        label = LocalizedStrings.getString(R.string.frame_mode_label, LocalizedStrings.resolve(library.snapshot().settings.frame.label));
                        break;
                     }
                     case 3:
                        label = LocalizedStrings.getString(R.string.sleep_timer_label, LocalizedStrings.resolve(activity.adRefresher.label()));
                        break;
                     case 4:
                        label = LocalizedStrings.getString(R.string.restart_from_start);
                        break;
                     case 5:
                        label = LocalizedStrings.getString(R.string.menu_more);
                        break;
                     case 6:
                        label = LocalizedStrings.getString(R.string.recommend_back);
                        break;
                     default:
                        throw new UnmatchedBranchException();
                  }

                  labels.add(label);
               }

               return labels;
            }
            case 8: {
               // Library loaded: opens the account tab and requests a sync when signed in.
               MainActivity activity = (MainActivity) this.first;
               BookLibrary library = (BookLibrary) this.second;
               AccountSession session = (AccountSession) this.third;
               // Nothing happens if the activity is destroyed or its library has been swapped
               // since this task was created. The check is by identity, not equality.
               if (!activity.isDestroyed()) {
                  BookLibrary current = activity.library;
                  if (current == library) {
                     library.listener = new StateSupplier(activity, 22);
                     // If the library is not ready yet, only the loading flag is set. Otherwise
                     // the account tab is shown at once.
                     if (activity.libraryReady) {
                        activity.currentTab = TabKind.ACCOUNT;
                        MainActivity.showTab$default(activity, false, false, false, true, null, 23);
                        if (session != null) {
                           AccountSync accountSync = activity.accountSync;
                           // A sync is requested only when a session was passed in, so a
                           // signed-out user just sees the account tab.
                           AccountSync.requestSync(accountSync, 2);
                        }
                     } else {
                        activity.isLoading = true;
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            case 9: {
               MainActivity activity = (MainActivity) this.first;
               SeriesDetail detail = (SeriesDetail) this.second;
               ValueHolder viewRef = (ValueHolder) this.third;
               ClientSettings tools = activity.tvTools;
               int size = detail.episodes.size();
               int index = activity.currentIndex;
               // The jump dialog gets the episode count and the current index. MainCallback
               // handles the choice the user makes.
               tools.showJump(size, index, (TextView) viewRef.value, new MainCallback(activity, 2));
               return Unit.INSTANCE;
            }
            case 10: {
               ClientSettings tools = (ClientSettings) this.first;
               AlertDialog dialog = (AlertDialog) this.second;
               LinearLayout container = (LinearLayout) this.third;
               ((Handler) tools.handler).post(new DispatchTask(tools, dialog, container, 6));
               return Unit.INSTANCE;
            }
            case 11: {
               FeedContext context = (FeedContext) this.first;
               ApiClient2 client = (ApiClient2) this.second;
               StorePair store = (StorePair) this.third;
               // The fetch targets the context's URL and is passed the limit 2097152, which equals
               // 2 × 1024 × 1024.
               return ApiClient2.fetch(client, context.url, context, 2097152, store, 40);
            }
            case 12: {
               // Confirms that the shelf state matches the requested favorite state.
               AccountMark mark = (AccountMark) this.first;
               // The IOException is raised when shelf membership still differs from the wanted
               // state. For example, a mark with selected true whose series id is absent from the
               // shelf fails here.
               if (SeriesAdapter.fetchShelfBookIds((SeriesAdapter) this.second, (AccountSession) this.third).containsKey(mark.series.id) != mark.selected) {
                  throw new IOException("收藏尚未确认，稍后自动重试");
               }

               return Unit.INSTANCE;
            }
            case 13: {
               ArrayList entries = (ArrayList) this.first;
               SeriesAdapter adapter = (SeriesAdapter) this.second;
               // History is requested 100 entries at a time from a zero timestamp. The parser
               // appends into the caller's entries list, which is how results come back, since the
               // branch returns Unit.
               SeriesAdapter.fetchPagedList(adapter, (AccountSession) this.third, "/reading/bookapi/read_history/list/v",
                     MapUtils.linkedMapOfPairs(new Pair2("book_type", "2"), new Pair2("limit", "100"),
                           new Pair2("full_field", "true"), new Pair2("query_soft_deleted", "false"),
                           new Pair2("is_first_load", "true"), new Pair2("last_min_read_timestamp_ms", "0")),
                     new ShelfJsonParser(entries, adapter, 2));
               return Unit.INSTANCE;
            }
            case 14: {
               // Applies a favorite or like mutation and verifies it against the server.
               SeriesAdapter adapter = (SeriesAdapter) this.first;
               AccountSession session = (AccountSession) this.second;
               CollectionMutation mutation = (CollectionMutation) this.third;
               String mutationId = mutation.id;
               ActionType kind = mutation.kind;
               String owner = mutation.owner;
               // An empty owner accepts any session. Otherwise the mutation must belong to the
               // hashed id of the session's user.
               if (owner.length() != 0 && !owner.equals(session.user.hashedUserId())) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               AccountMark mark = mutation.mark;
               boolean selected = mark.selected;
               SeriesInfo series = mark.series;
               CollectionSyncResult result;
               if (kind == ActionType.FAVORITE) {
                  // Favorites are read, written only when the shelf differs from the wanted state,
                  // and then confirmed by a kind 12 task. Each step runs under its own SyncStep
                  // label, and nothing is written or confirmed when the state already matches.
                  Map shelf = (Map) HostNames.runStep(SyncStep.READ_STATE, new ActionTask(18, adapter, session));
                  if (shelf.containsKey(series.id) != selected) {
                     HostNames.runStep(SyncStep.WRITE, new BackgroundTask2(adapter, session, mark, shelf, 2));
                     HostNames.runStep(SyncStep.CONFIRM, new ReaderTask(mark, adapter, session, 12));
                  }

                  // The favorite result carries the mark with an empty episode id, whatever
                  // episode the mark held before.
                  result = new CollectionSyncResult(mutationId, kind, AccountMark.copy$default(mark, null, 0L, "", 7));
               } else {
                  // Likes and the other non-favorite kinds work from the video detail. A missing
                  // video_data or video_list becomes an empty list rather than an error.
                  JSONObject detail = SeriesAdapter.fetchVideoDetail(adapter, mark, session);
                  String episodeId = mark.episodeId;
                  JSONObject videoData = detail.optJSONObject("video_data");
                  JSONArray videoArray;
                  List videoList;
                  if (videoData != null && (videoArray = videoData.optJSONArray("video_list")) != null) {
                     videoList = u_2.o(videoArray);
                  } else {
                     videoList = null;
                  }

                  List videos = videoList == null ? EmptyLists.EMPTY : videoList;
                  // This path applies only to removing a like without a specific episode. It
                  // clears every liked episode of the series.
                  if (kind == ActionType.LIKE && !selected && episodeId.length() == 0) {
                     // Removing a series-wide like: unlike every liked episode, then re-check.
                     if (videos.isEmpty()) {
                        // With no videos, the like state cannot be judged, so the mutation fails
                        // with an IOException.
                        throw new IOException("点赞状态暂不可用");
                     }

                     ArrayList liked = new ArrayList<>();
                     for (Object video : videos) {
                        if (((JSONObject) video).optBoolean("user_digg")) {
                           liked.add(video);
                        }
                     }

                     for (Object video : liked) {
                        String seriesId = series.id;
                        String videoId = u_2.t("vid", (JSONObject) video);
                        List ids = ArrayUtils.listOf(new String[]{seriesId, videoId});
                        for (Object id : ids) {
                           // Both ids must be 1 to 30 digits with no leading zero. "123" passes,
                           // while "0123" and an empty vid are rejected before any request is
                           // sent.
                           Pattern pattern = Pattern.compile("[1-9][0-9]{0,29}");
                           if (!pattern.matcher((String) id).matches()) {
                              throw new IllegalArgumentException("Failed requirement.");
                           }
                        }

                        // Action type 4 is the unlike action here, the same value the
                        // single-episode path uses when selected is false.
                        JSONObject action = new JSONObject().put("object_id", videoId).put("object_type", 6)
                              .put("action_type", 4).put("action_category", 1);
                        SeriesAdapter.unwrapResponse(SeriesAdapter.request(adapter, "/reading/ugc/action/set/v", null, session, action, 6));
                     }

                     // The re-read happens only if something was unliked. With no liked episodes,
                     // there was nothing to send and nothing to confirm.
                     if (!liked.isEmpty()) {
                        JSONObject refreshedData = SeriesAdapter.fetchVideoDetail(adapter, mark, session).optJSONObject("video_data");
                        JSONArray refreshedArray;
                        if (refreshedData == null || (refreshedArray = refreshedData.optJSONArray("video_list")) == null) {
                           throw new IOException("\u70b9\u8d5e\u786e\u8ba4\u7f3a\u5931");
                        }

                        // Any episode still marked user_digg means the unlikes have not all taken
                        // effect, so the mutation fails and stays pending.
                        for (Object video : u_2.o(refreshedArray)) {
                           if (((JSONObject) video).optBoolean("user_digg")) {
                              throw new IOException("点赞尚未全部同步");
                           }
                        }
                     }

                     result = new CollectionSyncResult(mutationId, kind, mark);
                  } else {
                     // Without an episode id, an unlike picks the first liked video. A like, or an
                     // unlike with nothing liked, uses the first video instead, and an empty list
                     // leaves the id as "".
                     if (episodeId.length() == 0) {
                        JSONObject found = null;
                        for (Object video : videos) {
                           if (!selected && ((JSONObject) video).optBoolean("user_digg")) {
                              found = (JSONObject) video;
                              break;
                           }
                        }

                        if (found == null || (episodeId = u_2.t("vid", found)) == null) {
                           JSONObject fallback = (JSONObject) ListUtils.firstOrNull(videos);
                           if (fallback != null) {
                              episodeId = u_2.t("vid", fallback);
                           } else {
                              episodeId = null;
                           }

                           if (episodeId == null) {
                              episodeId = "";
                           }
                        }
                     }

                     // An episode id left empty fails this pattern, so a series with no videos
                     // ends in IllegalArgumentException on this path.
                     List ids = ArrayUtils.listOf(new String[]{series.id, episodeId});
                     for (Object id : ids) {
                        Pattern pattern = Pattern.compile("[1-9][0-9]{0,29}");
                        if (!pattern.matcher((String) id).matches()) {
                           throw new IllegalArgumentException("Failed requirement.");
                        }
                     }

                     // The request is sent only when the current like state differs from the
                     // wanted one, and the detail is fetched again afterwards to confirm it. If
                     // the state already matches, the branch returns without writing.
                     if (SharedUtils.parseInteractionStats(episodeId, detail).liked != selected) {
                        JSONObject action = new JSONObject().put("object_id", episodeId).put("object_type", 6)
                              .put("action_type", selected ? 3 : 4).put("action_category", 1);
                        SeriesAdapter.unwrapResponse(SeriesAdapter.request(adapter, "/reading/ugc/action/set/v", null, session, action, 6));
                        if (SharedUtils.parseInteractionStats(episodeId, SeriesAdapter.fetchVideoDetail(adapter, mark, session)).liked != selected) {
                           throw new IOException("互动尚未确认，稍后自动重试");
                        }
                     }

                     // The result records the episode actually chosen, so a later mutation targets
                     // the same video.
                     result = new CollectionSyncResult(mutationId, kind, AccountMark.copy$default(mark, null, 0L, episodeId, 7));
                  }
               }

               return result;
            }
            case 15: {
               // Uploads pending watch history and returns the ids the server has confirmed.
               SeriesAdapter adapter = (SeriesAdapter) this.first;
               AccountSession session = (AccountSession) this.second;
               AccountIdentity user = session.user;
               Iterable mutations = ((LibraryPending) this.third).history;
               // Each pending mutation becomes a record stamped with the session user's id.
               ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mutations, 10));
               for (Object mutation : mutations) {
                  records.add(((HistoryMutation) mutation).toRecord(user.userId));
               }

               Action clock = (Action) adapter.primary;
               // A batch must hold 1 to 10 records, all for this account. An empty batch or one
               // with 11 records is rejected.
               boolean valid = !records.isEmpty() && records.size() <= 10;
               if (valid) {
                  for (Object record : records) {
                     if (!Objects.equals(((PendingWatchHistory) record).accountId, user.userId)) {
                        valid = false;
                        break;
                     }
                  }
               }

               if (!valid) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               // Each series may appear only once. Two records for the same series id fail the
               // batch instead of uploading both.
               HashSet<Object> seenIds = new HashSet<>();
               ArrayList distinct = new ArrayList<>();
               for (Object record : records) {
                  if (seenIds.add(((PendingWatchHistory) record).progress.series.id)) {
                     distinct.add(record);
                  }
               }

               if (distinct.size() != records.size()) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               // The first read uses the false flag, and records it already reflects as of the
               // clock's time count as confirmed. If all are confirmed, nothing is uploaded.
               JSONObject history = SeriesAdapter.fetchHistory(adapter, records, session, false);
               Set confirmed = HistoryMatcher.confirmedIds(history, records, ((Number) clock.call()).longValue());
               if (confirmed.size() == records.size()) {
                  return new HistorySyncResult(confirmed, SeriesAdapter.parseHistory(history));
               }

               // A second read with the true flag is merged into the first, and anything it
               // confirms is added to the confirmed set.
               Set uploadedIds = DataParsers.plusAll(confirmed,
                     HistoryMatcher.confirmedIds(HistoryMatcher.merge(history, SeriesAdapter.fetchHistory(adapter, records, session, true)), records,
                           ((Number) clock.call()).longValue()));
               // Only records that neither read confirmed are uploaded.
               ArrayList pending = new ArrayList<>();
               for (Object record : records) {
                  if (!uploadedIds.contains(((PendingWatchHistory) record).progress.series.id)) {
                     pending.add(record);
                  }
               }

               if (pending.isEmpty()) {
                  return new HistorySyncResult(uploadedIds, SeriesAdapter.parseHistory(history));
               }

               JSONObject request = new JSONObject();
               ArrayList updates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pending, 10));
               for (Object item : pending) {
                  PendingWatchHistory record = (PendingWatchHistory) item;
                  JSONObject update = new JSONObject();
                  BackupProgress progress = record.progress;
                  SeriesInfo series = progress.series;
                  // book_id and vid are parsed as longs, so a non-numeric id throws
                  // NumberFormatException. The title is cut to 200 characters, and vid_index is
                  // one-based, so episode index 0 is sent as 1.
                  JSONObject entry = update.put("book_id", Long.parseLong(series.id))
                        .put("book_id_str", series.id).put("book_type", 2)
                        .put("book_platform", 1).put("genre_type", 0)
                        .put("is_delete", false).put("book_name", StringUtils.truncate(200, series.title))
                        .put("thumb_url", BookDetail.seriesJson(series).getString("cover"))
                        .put("read_timestamp_ms", progress.updatedAt).put("current_play_position", progress.position)
                        .put("vid_index", progress.episodeIndex + 1).put("vid", Long.parseLong(progress.episodeId))
                        .put("video_platform", record.platform);
                  // content_type is sent only when a type is known, and episode_cnt only when the
                  // count is positive.
                  Number contentType = record.type;
                  if (contentType != null) {
                     entry.put("content_type", contentType.intValue());
                  }

                  int episodeCount = record.episodeCount;
                  if (episodeCount > 0) {
                     entry.put("episode_cnt", episodeCount);
                  }

                  updates.add(entry);
               }

               JSONArray failures = SeriesAdapter.unwrapResponse(SeriesAdapter.request(adapter,
                     "/reading/bookapi/read_history/update/v", null, session,
                     request.put("update_datas", new JSONArray(updates)), 6))
                     .optJSONArray("update_fail_datas");
               // A response without the failure array is treated as an unknown outcome and fails
               // the whole sync.
               if (failures == null) {
                  throw new IOException("\u89c2\u770b\u8bb0\u5f55\u4e0a\u62a5\u7ed3\u679c\u7f3a\u5931\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
               }

               // Every reported failure must belong to the uploaded records.
               LinkedHashSet failedIds = new LinkedHashSet<>();
               int failureCount = failures.length();
               for (int index = 0; index < failureCount; index++) {
                  JSONObject failure = failures.optJSONObject(index);
                  String bookId;
                  if (failure != null) {
                     bookId = u_2.t("book_id", failure);
                  } else {
                     bookId = null;
                  }

                  // A failure without a book id becomes "", which matches no pending record and so
                  // fails the sync.
                  if (bookId == null) {
                     bookId = "";
                  }

                  boolean known = false;
                  for (Object record : pending) {
                     if (Objects.equals(((PendingWatchHistory) record).progress.series.id, bookId)) {
                        known = true;
                        break;
                     }
                  }

                  if (!known) {
                     throw new IOException("\u89c2\u770b\u8bb0\u5f55\u4e0a\u62a5\u7ed3\u679c\u4e0d\u5339\u914d");
                  }

                  failedIds.add(bookId);
               }

               ArrayList pendingIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pending, 10));
               for (Object record : pending) {
                  pendingIds.add(((PendingWatchHistory) record).progress.series.id);
               }

               // The records the server accepted are the pending ids minus the reported failures.
               // For pending {A, B, C} with failure B, that leaves {A, C}.
               Set unconfirmed = DataParsers.subtractSet(ListUtils.toSet(pendingIds), failedIds);
               // When every upload failed, only the ids confirmed earlier are returned, and the
               // failed ones stay pending.
               if (unconfirmed.isEmpty()) {
                  return new HistorySyncResult(uploadedIds, SeriesAdapter.parseHistory(history));
               }

               // Reads the history back to verify the records the server did not report as failed.
               JSONObject reread = SeriesAdapter.fetchHistory(adapter, records, session, false);
               ArrayList toVerify = new ArrayList<>();
               for (Object record : pending) {
                  if (unconfirmed.contains(((PendingWatchHistory) record).progress.series.id)) {
                     toVerify.add(record);
                  }
               }

               JSONArray dataList = reread.optJSONArray("data_list");
               if (dataList == null) {
                  throw new IOException("\u89c2\u770b\u5386\u53f2\u56de\u8bfb\u7ed3\u679c\u7f3a\u5931");
               }

               int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(toVerify, 10));
               // The map gets a capacity of at least 16.
               LinkedHashMap byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
               for (Object record : toVerify) {
                  byId.put(((PendingWatchHistory) record).progress.series.id, record);
               }

               LinkedHashSet verified = new LinkedHashSet<>();
               int entryCount = dataList.length();
               for (int index = 0; index < entryCount; index++) {
                  JSONObject entry = dataList.optJSONObject(index);
                  if (entry != null) {
                     String bookId = u_2.t("book_id_str", entry);
                     // The id falls back from book_id_str to book_id, the same order used when
                     // reading the user id.
                     if (bookId.length() == 0) {
                        bookId = u_2.t("book_id", entry);
                     }

                     PendingWatchHistory record = (PendingWatchHistory) byId.get(bookId);
                     if (record != null) {
                        BackupProgress progress = record.progress;
                        // A deleted entry never verifies a record, whatever its timestamps say.
                        if (!entry.optBoolean("is_delete")) {
                           long readAt = entry.optLong("read_timestamp_ms", 0L);
                           long expectedAt = progress.updatedAt;
                           // The && checks bind tighter than ||. A newer server timestamp alone
                           // verifies the record, while an equal one also needs the same vid, the
                           // one-based index and a position no smaller than the local one. With a
                           // local time of 1000, index 2 and position 30, an entry at 1000 with
                           // vid_index 3 and position 35 verifies, but one at 999 does not.
                           if (readAt > expectedAt || readAt == expectedAt
                                 && Objects.equals(u_2.t("vid", entry), progress.episodeId)
                                 && entry.optInt("vid_index", 0) == progress.episodeIndex + 1
                                 && entry.optLong("current_play_position", -1L) >= progress.position) {
                              verified.add(bookId);
                           }
                        }
                     }
                  }
               }

               // The retry list holds records that were accepted but could not be seen in the
               // re-read history.
               ArrayList retry = new ArrayList<>();
               for (Object item : pending) {
                  PendingWatchHistory record = (PendingWatchHistory) item;
                  if (unconfirmed.contains(record.progress.series.id) && !verified.contains(record.progress.series.id)) {
                     retry.add(item);
                  }
               }

               Set retried;
               if (retry.isEmpty()) {
                  retried = EmptySets.EMPTY;
               } else {
                  // An empty data list is merged with a fresh read using the true flag, so only
                  // that read can confirm the retried records.
                  JSONObject emptyHistory = new JSONObject().put("data_list", new JSONArray());
                  retried = HistoryMatcher.confirmedIds(HistoryMatcher.merge(emptyHistory, SeriesAdapter.fetchHistory(adapter, records, session, true)), retry,
                        ((Number) clock.call()).longValue());
               }

               // Confirmed, verified and retried ids are combined. Reported failures and
               // unverified records are never included, and the returned history is parsed from
               // the re-read.
               return new HistorySyncResult(DataParsers.plusAll(DataParsers.plusAll(uploadedIds, verified), retried), SeriesAdapter.parseHistory(reread));
            }
            default: {
               TaggedAction context = (TaggedAction) this.first;
               AllSearchPage page = (AllSearchPage) this.second;
               AllSearchCursor cursor = (AllSearchCursor) this.third;
               // The page's own cursor takes priority over the one passed in, matching the choice
               // the kind 4 branch makes.
               if (page != null) {
                  AllSearchCursor pageCursor = page.cursor;
                  if (pageCursor != null) {
                     cursor = pageCursor;
                  }
               }

               // The loader gets both the cursor and the previous page. checkDeadline runs after
               // it, so its outcome applies even to a page that was already fetched.
               AllSearchPage result = (AllSearchPage) context.invoke(cursor, page);
               MediaUtils.checkDeadline();
               return result;
            }
         }
      } catch (Throwable error) {
         // rethrow never returns normally. The throw keyword is only there so the compiler accepts
         // that the catch block does not complete.
         throw rethrow(error);
      }
   }

   // Rethrows checked exceptions from the tasks without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
