/*
 * Draws danmaku over the player. Each onDraw reads the position and duration. When layoutDirty is
 * set or the size changed, it relays out all entries: a per-id density filter, cached measurements
 * and avatar keys, then the first lane free at each entry's start time. Row start times and a
 * lookback span go into tracks, so drawing searches only rows that may be visible. Each row slides
 * left from the right edge at a fixed speed, drawing an avatar from AvatarLoader or a placeholder,
 * then text and like count. Frames are posted only while active, attached, visible and not OFF.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.lordavio.tv.MainActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.series.CancelableScope;
import app.series.DanmakuEntry;
import app.series.DanmakuMode;
import app.series.DanmakuStyle;
import app.series.StaggeredSlots;
import app.sync.EmptyLists;
import kotlin.jvm.internal.Intrinsics;
import events.EventCallback;
import functions.Action;
import functions.Function2;
import functions.ResultCallback;
import ranges.RangeUtils;
import regex.RegexUtils;
import strings.StringUtils;
import text.Concat;
import com.google.ads.interactivemedia.v3.impl.JsonUtils;

/** Draws scrolling danmaku comments with user avatars in lanes over the player. */
public final class DanmakuView extends View {
    /**
     * True while frameCallback is posted; cleared wherever the callback is removed so
     * scheduleFrame can post again.
     */
    public boolean scheduled;
    /**
     * Size seen at the last layout; a different size in onDraw forces a relayout.
     */
    public int lastWidth;
    public int lastHeight;
    public DanmakuMode mode = DanmakuMode.HALF;
    /**
     * Invoked once per drawn frame; its result is cast to PlaybackPosition for the position and
     * duration.
     */
    public Action position = new DefaultAction(28);
    /**
     * Called with position and duration on every frame that has a positive duration and a non-zero
     * size.
     */
    public Function2 needSegment = new EventCallback(10);
    public final float density = getResources().getDisplayMetrics().density;
    public final Paint textPaint;
    public final Paint metaPaint;
    public DanmakuStyle style;
    public final Paint fillPaint;
    public ResultCallback userAvatar;
    public final AvatarLoader avatarLoader;
    public final RectF avatarRect;
    public List items;
    /**
     * Rows built at the last layout, in the same order as the start times in tracks, so an index
     * from a tracks search indexes this list.
     */
    public Object laidOutItems;
    /**
     * Measured widths, like label and avatar request per entry id; filled during layout and reused
     * by later relayouts.
     */
    public final LinkedHashMap measuredCache;
    /**
     * Start times of the laid-out rows plus the lookback span kept in its offset; starts out
     * empty.
     */
    public BitSetInputWrapper tracks;
    public boolean layoutDirty;
    /**
     * Replaced by a new instance built from the mode, height and text size on each relayout.
     */
    public StaggeredSlots lanes;
    public boolean active;
    /**
     * Long.MIN_VALUE until the first active frame, then the last position and duration read.
     */
    public long currentTime;
    public long timeWindow;
    public final TaskRunnable frameCallback;

    public DanmakuView(MainActivity activity) {
        super(activity);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size is 15 scaled pixels, with a 3 dp shadow offset 1 dp down.
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        paint.setShadowLayer(3 * density, 0.0F, density, Color.BLACK);
        textPaint = paint;
        Paint likesPaint = new Paint(textPaint);
        // The like-count paint copies the text paint, shadow included, at 80% of its size.
        likesPaint.setTextSize(textPaint.getTextSize() * 0.8F);
        metaPaint = likesPaint;
        style = new DanmakuStyle(0, 1.0F, "multi", 65);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        userAvatar = new DefaultCallback(5);
        avatarLoader = new AvatarLoader(new TaskAction(4, this), new TaskCallback(9, this));
        avatarRect = new RectF();
        laidOutItems = items = EmptyLists.EMPTY;
        measuredCache = new LinkedHashMap<>();
        tracks = new BitSetInputWrapper(new long[0], 0L);
        layoutDirty = true;
        // Placeholder lanes for OFF mode with zero height; the first layout replaces them.
        lanes = new StaggeredSlots(DanmakuMode.OFF, 0.0F, textPaint.getTextSize());
        active = true;
        currentTime = Long.MIN_VALUE;
        timeWindow = Long.MIN_VALUE;
        frameCallback = new TaskRunnable(8, this);
        // The overlay takes neither focus nor clicks and is hidden from accessibility.
        setFocusable(false);
        setClickable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Posts frameCallback with no delay only if none is pending and the view is active, not OFF,
     * attached and window-visible; the scheduled flag keeps repeated calls from posting
     * duplicates.
     */
    public static void scheduleFrame(DanmakuView view) {
        if (!view.scheduled && view.active && view.mode != DanmakuMode.OFF && view.isAttachedToWindow()
                && view.getWindowVisibility() == VISIBLE) {
            view.scheduled = true;
            view.postDelayed(view.frameCallback, 0L);
        }
    }

    private final float getAvatarGap() {
        return 6 * density;
    }

    private final float getAvatarSize() {
        return textPaint.getTextSize() * 1.2F;
    }

    public final boolean getActive() {
        return active;
    }

    public final DanmakuMode getMode() {
        return mode;
    }

    public final Function2 getNeedSegment() {
        return needSegment;
    }

    public final Action getPosition() {
        return position;
    }

    public final DanmakuStyle getStyle() {
        return style;
    }

    public final ResultCallback getUserAvatar() {
        return userAvatar;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFrame(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the pending frame and cancels avatar fetches before the base detach.
        removeCallbacks(frameCallback);
        scheduled = false;
        avatarLoader.cancelAll();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (active && mode != DanmakuMode.OFF) {
            PlaybackPosition playback = (PlaybackPosition) position.invoke();
            currentTime = playback.position;
            // Layout and drawing need a positive duration and a non-zero size; otherwise only the
            // two time fields are updated.
            if ((timeWindow = playback.duration) > 0L && getWidth() > 0 && getHeight() > 0) {
                needSegment.invoke(playback.position, playback.duration);
                if (layoutDirty || lastWidth != getWidth() || lastHeight != getHeight()) {
                    // laneChanged only decides whether to log: it is true on a size change or when
                    // the old lane area differs from half the height in HALF mode or the full
                    // height otherwise.
                    boolean laneChanged = lastWidth != getWidth() || lastHeight != getHeight()
                            || lanes.width != (mode == DanmakuMode.HALF ? getHeight() / 2.0F : getHeight());
                    lastWidth = getWidth();
                    lastHeight = getHeight();
                    lanes = new StaggeredSlots(mode, getHeight(), textPaint.getTextSize());
                    ArrayList<TimelineRow> rows = new ArrayList<>();
                    // Speed in pixels per millisecond: a row as wide as the reference string
                    // crosses the view in 8000 ms divided by style.speed. E.g. width 1920,
                    // reference width 160 and style speed 1.0 give 2080 / 8000 = 0.26.
                    float speed = (getWidth() + textPaint.measureText("\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341"))
                            / 8000.0F * style.speed;
                    for (DanmakuEntry item : (List<DanmakuEntry>) items) {
                        // Density filter: keep an entry only if its id hash falls below the density percentage.
                        int densityPercent = style.density;
                        // The mixing is deterministic per id, so the same entries survive every
                        // relayout; a density of 100 or more keeps all, otherwise the unsigned
                        // result modulo 100 must be below the percentage.
                        if (densityPercent < 100) {
                            int hashCode = item.id.hashCode();
                            int mixed = (hashCode ^ hashCode >>> 16) * -2048144789;
                            mixed = (mixed ^ mixed >>> 13) * -1028477387;
                            if (((mixed ^ mixed >>> 16) & 0xffffffffL) % 100 >= densityPercent) {
                                continue;
                            }
                        }
                        // Text measurement and avatar requests are cached per entry id, so
                        // steady-state frames only draw the laid-out rows.
                        MeasuredText measured = (MeasuredText) measuredCache.get(item.id);
                        if (measured == null) {
                            Number likes = item.likes;
                            String likeText;
                            // Like text appears only for a positive count, grouped with US
                            // separators, e.g. 12345 gives a fixed prefix then 12,345; a zero,
                            // negative or null count leaves it empty.
                            if (likes != null && likes.longValue() > 0L) {
                                likeText = Concat.pair("  \u2661 ",
                                        NumberFormat.getIntegerInstance(Locale.US).format(likes.longValue()));
                            } else {
                                likeText = "";
                            }
                            float textWidth = textPaint.measureText(item.text);
                            float likeWidth = metaPaint.measureText(likeText);
                            String userId = item.userId;
                            String url = JsonUtils.normalizeUrl(item.avatarUrl);
                            String key;
                            // The avatar key is the normalized URL when present; otherwise "user:"
                            // plus the user id when it is 1 to 30 digits without a leading zero;
                            // otherwise empty, and no avatar is requested.
                            if (StringUtils.isBlank(url)) {
                                String cleanUserId = RegexUtils.matches("[1-9][0-9]{0,29}", "compile(...)", userId)
                                        ? userId : null;
                                key = cleanUserId != null ? "user:".concat(cleanUserId) : "";
                            } else {
                                key = url;
                            }
                            Reference2 request = StringUtils.isBlank(key) ? null : new Reference2(key, url, userId);
                            measured = new MeasuredText(textWidth, likeWidth, likeText, request);
                            measuredCache.put(item.id, measured);
                        }
                        float rowWidth = getAvatarSize() + getAvatarGap() + measured.textWidth + measured.likesWidth;
                        long startTime = item.timeMs;
                        // Time in ms a lane stays taken: how long the row plus two text heights
                        // takes to move at speed. E.g. row 300 px, text 40 px and speed 0.25 give
                        // 380 / 0.25 = 1520 ms.
                        long occupancy = (long) ((textPaint.getTextSize() * 2 + rowWidth) / speed);
                        int laneCount = lanes.slotCount;
                        Integer lane = null;
                        // Take the first lane, in rotation order, that is free at the entry's start time.
                        for (int step = 0; step < laneCount; step++) {
                            // The search starts at lanes.cursor and wraps; lanes.order maps each
                            // slot position to a lane index.
                            int slot = (lanes.cursor + step) % laneCount;
                            int candidate = ((Number) lanes.order.get(slot)).intValue();
                            long[] freeAt = lanes.slotTimes;
                            if (freeAt[candidate] > startTime) {
                                continue;
                            }
                            // At least 1 ms, so a zero occupancy still blocks the lane for another
                            // entry with the same start time.
                            long duration = occupancy >= 1L ? occupancy : 1L;
                            // Saturates at Long.MAX_VALUE instead of overflowing for start times
                            // near the maximum.
                            freeAt[candidate] = startTime <= Long.MAX_VALUE - duration ? startTime + duration : Long.MAX_VALUE;
                            // The cursor moves past the chosen slot, so the next entry begins its
                            // search at the following lane in rotation.
                            lanes.cursor = (slot + 1) % laneCount;
                            lane = candidate;
                            break;
                        }
                        // An entry with no free lane at its start time is left out of this layout.
                        if (lane != null) {
                            int laneIndex = lane;
                            if (laneIndex < 0 || laneIndex >= lanes.slotCount) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // Lane centre: e.g. area 540 px, 6 lanes and lane 2 give (2 + 0.5) *
                            // 540 / 6 = 225.
                            float cy = (laneIndex + 0.5F) * lanes.width / lanes.slotCount;
                            String colorName = style.color;
                            // In "multi" the colour comes from the id hash, made non-negative,
                            // modulo 5. Otherwise it comes from the colour name's index, clamped
                            // to 0..4, so an unknown name maps to the first palette entry.
                            int color = DanmakuStyle.PALETTE[Intrinsics.areEqual(colorName, "multi")
                                    ? (int) (item.id.hashCode() & 0x7fffffffL) % 5
                                    : RangeUtils.coerceIn(DanmakuStyle.COLOR_NAMES.indexOf(colorName), 0, 4)];
                            rows.add(new TimelineRow(item, cy, rowWidth, speed, measured, color));
                        }
                    }
                    laidOutItems = rows;
                    layoutDirty = false;
                    Iterator<TimelineRow> iterator = rows.iterator();
                    Float widest;
                    if (!iterator.hasNext()) {
                        widest = null;
                    } else {
                        float max = iterator.next().width;
                        while (iterator.hasNext()) {
                            max = Math.max(max, iterator.next().width);
                        }
                        widest = max;
                    }
                    // Lookback in ms: time for the widest row to cross the width and clear the
                    // left edge, rounded up, plus 1; with no rows the width alone counts. E.g.
                    // width 1920, widest 400 and speed 0.25 give 9280 + 1 = 9281.
                    long lookback = (long) Math.ceil((double) (getWidth() + (widest != null ? widest : 0.0F)) / speed) + 1L;
                    ArrayList<Long> startTimes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rows, 10));
                    for (TimelineRow row : rows) {
                        startTimes.add(row.item.timeMs);
                    }
                    // Start times are copied into a primitive array in row order, keeping indexes
                    // aligned with laidOutItems.
                    long[] times = new long[startTimes.size()];
                    int slot = 0;
                    for (Long time : startTimes) {
                        times[slot] = time;
                        slot++;
                    }
                    tracks = new BitSetInputWrapper(times, lookback);
                    if (laneChanged) {
                        Log.i("LordavioTV", "Danmaku tracks mode=" + mode + " height=" + getHeight() + " area="
                                + lanes.width + " lanes=" + lanes.slotCount);
                    }
                }
                int save = canvas.save();
                // Clips to the view width and to the lane area height held in lanes.width.
                canvas.clipRect(0.0F, 0.0F, getWidth(), lanes.width);
                float ascent = textPaint.ascent();
                // Baseline offset that vertically centres the text on a row's cy.
                float textOffset = -(textPaint.descent() + ascent) / 2.0F;
                long now = playback.position;
                long lookback = tracks.offset;
                // The lower search bound is now minus lookback, clamped to Long.MIN_VALUE when the
                // subtraction would underflow; the upper bound is now.
                int start = tracks.binarySearch(now >= lookback + Long.MIN_VALUE ? now - lookback : Long.MIN_VALUE, false);
                int end = tracks.binarySearch(now, true);
                for (int index = start; index < end; index++) {
                    TimelineRow row = (TimelineRow) ((List) laidOutItems).get(index);
                    long elapsed = now - row.item.timeMs;
                    // Rows whose start time is still ahead are skipped.
                    if (elapsed < 0L) {
                        continue;
                    }
                    // A row enters at the right edge at its start time and moves left; e.g. 2000
                    // ms elapsed at 0.25 px/ms puts it 500 px left of the right edge.
                    float x = getWidth() - elapsed * row.velocity;
                    if (row.width + x < 0.0F || x > getWidth()) {
                        continue;
                    }
                    float cy = row.cy;
                    float y = cy + textOffset;
                    textPaint.setColor(row.color);
                    // setColor also sets alpha from the colour, so the style alpha is applied
                    // after each colour change.
                    textPaint.setAlpha(style.alpha());
                    fillPaint.setColor(Color.rgb(91, 116, 153));
                    fillPaint.setAlpha(style.alpha());
                    avatarRect.set(x, cy - getAvatarSize() / 2.0F, getAvatarSize() + x, getAvatarSize() / 2.0F + cy);
                    canvas.drawOval(avatarRect, fillPaint);
                    AvatarLoader loader = avatarLoader;
                    Reference2 request = row.measured.avatar;
                    Bitmap bitmap = null;
                    // A missing bitmap starts a fetch only if none is pending for the key, any
                    // retry time has passed and fewer than 12 fetches are pending.
                    if (!loader.disabled && request != null) {
                        String key = request.key;
                        String url = request.direct;
                        bitmap = (Bitmap) loader.bitmapCache.get(key);
                        if (bitmap == null && !loader.pending.containsKey(key)) {
                            Long retryAt = (Long) loader.retryAfter.get(key);
                            if ((retryAt == null || SystemClock.elapsedRealtime() >= retryAt) && loader.pending.size() < 12) {
                                loader.retryAfter.remove(key);
                                CancelableScope scope = new CancelableScope();
                                // The key is marked pending before submit, so later frames do not
                                // request it again while it loads; the current generation goes
                                // with the task.
                                loader.pending.put(key, scope);
                                int generation = loader.generation;
                                if (!loader.executor.submit(new BitmapFetchTask(loader, generation, scope, url, request, key))) {
                                    // A refused submit drops the pending mark and blocks the key
                                    // for 1000 ms.
                                    loader.pending.remove(key);
                                    loader.retryAfter.put(key, SystemClock.elapsedRealtime() + 1000);
                                }
                            }
                        }
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, null, avatarRect, fillPaint);
                    } else {
                        // Placeholder silhouette: head and shoulders.
                        fillPaint.setColor(Color.rgb(220, 230, 244));
                        fillPaint.setAlpha(style.alpha());
                        canvas.drawCircle(getAvatarSize() / 2.0F + x, cy - getAvatarSize() * 0.14F,
                                getAvatarSize() * 0.16F, fillPaint);
                        canvas.drawOval(getAvatarSize() * 0.24F + x, getAvatarSize() * 0.07F + cy,
                                getAvatarSize() * 0.76F + x, getAvatarSize() * 0.37F + cy, fillPaint);
                    }
                    // Text starts after the avatar and gap; the like label follows right after the
                    // measured text width.
                    canvas.drawText(row.item.text, getAvatarSize() + x + getAvatarGap(), y, textPaint);
                    metaPaint.setColor(textPaint.getColor());
                    metaPaint.setAlpha(style.alpha());
                    if (row.measured.likes.length() > 0) {
                        canvas.drawText(row.measured.likes, x + getAvatarSize() + getAvatarGap() + row.measured.textWidth,
                                y, metaPaint);
                    }
                }
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleFrame(this);
            return;
        }
        // A hidden window stops frames but keeps avatar fetches, unlike detach and deactivation.
        removeCallbacks(frameCallback);
        scheduled = false;
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            scheduleFrame(this);
        } else {
            removeCallbacks(frameCallback);
            scheduled = false;
            // Deactivating also cancels avatar fetches; invalidate runs in both cases.
            avatarLoader.cancelAll();
        }
        invalidate();
    }

    public final void setMode(DanmakuMode value) {
        mode = value;
        // Every mode change forces a relayout because lanes are built from the mode.
        layoutDirty = true;
        if (value == DanmakuMode.OFF) {
            avatarLoader.cancelAll();
            removeCallbacks(frameCallback);
            scheduled = false;
        } else {
            scheduleFrame(this);
        }
        invalidate();
    }

    public final void setNeedSegment(Function2 needSegment) {
        this.needSegment = needSegment;
    }

    public final void setPosition(Action position) {
        this.position = position;
    }

    public final void setStyle(DanmakuStyle value) {
        // Stores the sanitized copy and relayouts, since density, speed and colour are applied at
        // layout time.
        style = value.sanitized();
        layoutDirty = true;
        invalidate();
    }

    public final void setUserAvatar(ResultCallback userAvatar) {
        this.userAvatar = userAvatar;
    }
}
