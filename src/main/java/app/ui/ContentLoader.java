/*
 * Serves as one callback object with two behaviours, chosen by the constructor that built it: kind
 * 0 reacts to the end of an episode's playback inside MainActivity, and kind 1 turns a response
 * body into a UTF-8 string under a byte limit. Both paths run through b. b takes the callback
 * argument, casts the shared source and request fields to the types its kind expects, and lets any
 * Throwable, checked or not, leave unchanged through rethrow. For kind 0, the maxBytes field holds
 * an episode index rather than a byte count.
 */
package app.ui;

import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.series.ApiClient2;
import app.series.AuthException;
import app.series.SeriesDetail;
import app.series.SeriesInfo;
import app.series.StorePair;

public final class ContentLoader implements X1.l_2 {
    /**
     * Selects the branch in b: 0 from the playback constructor and 1 from the response
     * constructor. b treats any value other than 0 as the response path.
     */
    public final int kind;
    public final Object source;
    /**
     * Byte ceiling for kind 1. For kind 0 it carries the episode index passed to the first
     * constructor.
     */
    public final int maxBytes;
    public final Object request;

    public ContentLoader(MainActivity mainActivity, SeriesDetail detail, int index) {
        this.kind = 0;
        this.source = mainActivity;
        this.request = detail;
        this.maxBytes = index;
    }

    public ContentLoader(StorePair storePair, int limit, ApiClient2 request2) {
        this.kind = 1;
        this.source = storePair;
        this.maxBytes = limit;
        this.request = request2;
    }

    @Override
    public final Object b(Object p0) {
        try {
            switch (this.kind) {
                case 0: {
                    MainActivity activity = (MainActivity) this.source;
                    SeriesDetail detail = (SeriesDetail) this.request;
                    int episodeIndex = this.maxBytes;
                    // The argument is unboxed as a Boolean, so kind 0 expects a non-null Boolean
                    // telling whether playback completed.
                    boolean finished = (Boolean) p0;
                    // Nothing happens once the activity is destroyed, is finishing, or has left
                    // the player screen, so a late callback does not touch that UI.
                    if (!activity.isDestroyed() && !activity.isFinishing() && kotlin.jvm.internal.Intrinsics.areEqual(activity.currentScreen, "player")) {
                        SeriesDetail current = activity.detailPage;
                        SeriesInfo info;
                        String currentId;
                        // currentId falls back to null when no detail page or no info is loaded.
                        if (current != null && (info = current.info) != null) {
                            currentId = info.id;
                        } else {
                            currentId = null;
                        }
                        // Ignore results that belong to an episode no longer on screen.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(currentId, detail.info.id) && activity.currentEpisodeIndex == episodeIndex) {
                            // Auto-advance needs all three conditions: a completed episode,
                            // autoPlayNext set, and playback not suppressed. For example,
                            // finishing index 3 with autoplay on starts index 4 from position 0.
                            if (finished && activity.autoPlayNext && !activity.playbackSuppressed) {
                                MainActivity.playEpisode(activity, episodeIndex + 1, 0L, false, null, 94);
                            } else {
                                activity.playbackActive = false;
                                ExoPlayer player = activity.player;
                                if (player != null) {
                                    ((E.g_2) player).k();
                                }
                                // The finished text and the ended UI appear only when playback is
                                // not suppressed. tvTools.isEnabled() picks between the overlay
                                // and the panel.
                                if (!activity.playbackSuppressed) {
                                    TextView view = activity.playbackText;
                                    view.setText(LocalizedStrings.getFormattedString(R.string.episode_finished));
                                    ClientSettings tools = activity.tvTools;
                                    if (!tools.isEnabled()) {
                                        activity.showEndedOverlay();
                                    } else {
                                        activity.showEndedPanel();
                                    }
                                }
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    StorePair pair = (StorePair) this.source;
                    ApiClient2 client = (ApiClient2) this.request;
                    // Kind 1 expects the argument to be an i2.v_2, and its j field is read as the
                    // status code.
                    i2.v_2 response = (i2.v_2) p0;
                    int code = response.j;
                    // A 401 or 403 becomes AuthException only when the pair has a source.
                    // Otherwise it reaches the general failure check below.
                    if (pair.source != null && L1.z_2.y(new Integer[]{401, 403}).contains(code)) {
                        throw new AuthException();
                    }
                    // A response for which d() is false fails with an IOException whose message is
                    // built around the code.
                    if (!response.d()) {
                        throw new IOException(M0.a_2.e(code, "\u5185\u5bb9\u8bf7\u6c42\u5931\u8d25\uff08HTTP ",
                                "\uff09"));
                    }
                    i2.x_2 body = response.m;
                    if (body == null) {
                        throw new IOException("\u5185\u5bb9\u54cd\u5e94\u4e3a\u7a7a");
                    }
                    // Rejects before any bytes are read when body.d() already exceeds the limit.
                    if (body.d() > this.maxBytes) {
                        throw new IOException("\u5185\u5bb9\u54cd\u5e94\u8fc7\u5927");
                    }
                    InputStream stream = body.a();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    // Stop reading once the limit is passed.
                    while (buffer.size() <= this.maxBytes) {
                        int read = stream.read(chunk);
                        if (read < 0) {
                            break;
                        }
                        buffer.write(chunk, 0, read);
                    }
                    byte[] bytes = buffer.toByteArray();
                    // Needed because the loop can end on the size test rather than at end of
                    // stream. A body of exactly maxBytes bytes still passes.
                    if (bytes.length > this.maxBytes) {
                        throw new IOException("\u5185\u5bb9\u54cd\u5e94\u8fc7\u5927");
                    }
                    // Checked after the download, so a response whose generation stopped being
                    // current while it was read is dropped instead of returned.
                    if (!client.requestGuard.isCurrent(pair.sink.generation)) {
                        throw new IOException("\u8d26\u53f7\u8bf7\u6c42\u5df2\u53d6\u6d88");
                    }
                    // Decoded as UTF-8 whatever charset the response may declare.
                    return new String(bytes, kotlin.text.Charsets.UTF_8);
                }
            }
        } catch (Throwable thrown) {
            // Nothing is wrapped: IOException, AuthException or any other Throwable leaves b as it
            // was thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and does no runtime check, so the checked exception is thrown as
        // is. The RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
