/*
 * Stand-in for androidx.media3.exoplayer.ExoPlayerImpl under R8's renamed names: a plain player that decodes nothing.
 * prepare reads the current item's bytes through its data source on a loader thread (so the app's range fetching and
 * decryption run), takes the duration from the MP4 header (mvhd) or, without one, from a 1 Mbit/s length rule, and
 * then runs the states IDLE -> BUFFERING -> READY -> ENDED with a position that advances on the main looper's clock
 * (SystemClock.uptimeMillis) at the set speed. Listeners are told of every change on the main thread; a failure to
 * open or read the media reaches them as a PlaybackException (E.M_2).
 */
package L;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class H_2 extends playback.PlayerState implements ExoPlayer, media.Player, app.media.PlayerState,
        app.media.Commands, app.media.MediaControls, app.player.PlayerBase, app.playback.PlayerImpl {
    /** Bytes per second assumed for media whose header gives no duration (1 Mbit/s). */
    private static final long FALLBACK_BYTES_PER_SECOND = 125000;
    private static final int CHUNK = 64 * 1024;
    private static final long TIME_UNSET = -9223372036854775807L;

    /** The listeners (ListenerSet); every callback runs on the main thread. */
    public final H.o_2 m;
    /** The media source factory used for items given as MediaItems. */
    public final S.V_2 r;
    /** The internal player, reached through its handler for volume messages. */
    public final Internal l;
    /** Audio-becoming-noisy handling (the stand-in plays no sound). */
    public final NoisyManager B;
    /** The analytics collector, as R8 named the field. */
    public final M.g_2 s_2;
    /** The playback info: a the timeline, b the playing period id. */
    public PlaybackInfo m0;
    /** The video format (set by renderer callbacks; the stand-in decodes nothing). */
    public E.t_2 T;
    /** The volume, 0..1. */
    public float d0 = 1f;
    /** Whether release() has run. */
    public boolean j0;

    private final Handler handler;
    private final ExecutorService loader;
    private final List<S.W_2> sources = new ArrayList<>();
    private final List<Object> periodUids = new ArrayList<>();
    private final Runnable clockTick = this::onClockTick;
    private app.media.TrackParameters trackParameters = new U.j_2();

    private int state = 1;
    private boolean playWhenReady;
    private int repeatMode;
    private int currentIndex;
    private E.N_2 parameters = new E.N_2(1f, 1f);
    private E.M_2 error;
    private Tracks tracks = Tracks.EMPTY;
    private E.i0_2 videoSize = E.i0_2.d;
    private boolean loading;
    private boolean firstFrameSent;
    /** Increased whenever loading must stop; a loader result from an older generation is dropped. */
    private int generation;

    private long durationMs = TIME_UNSET;
    private long bytesLoaded;
    private long bytesTotal = -1;
    /** Position at clockAnchor, and the uptime it was taken at. */
    private long basePositionMs;
    private long clockAnchor;

    H_2(Context context, S.V_2 mediaSourceFactory) {
        super(new M.g_2());
        this.s_2 = (M.g_2) eventDispatcher;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.m = new H.o_2(looper);
        this.r = mediaSourceFactory;
        this.l = new Internal(this);
        this.B = new NoisyManager();
        this.loader = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ExoPlayer:Loader");
            thread.setDaemon(true);
            return thread;
        });
        this.m0 = new PlaybackInfo(E.X_2.a, null);
        s_2.m = this;
    }

    // ---- R8-named calls ----

    /** getPlaybackParameters(). */
    public E.N_2 G() {
        return parameters;
    }

    /** setPlaybackParameters(parameters). */
    public void Z(E.N_2 newParameters) {
        h0();
        if (newParameters.equals(parameters)) {
            return;
        }
        rebaseClock();
        parameters = newParameters;
        scheduleClock();
        m.e(12, listener -> ((E.Q_2) listener).i(parameters));
    }

    /** getPlaybackState(). */
    public int H() {
        return state;
    }

    /** getCurrentTracks(). */
    public Tracks C() {
        return tracks;
    }

    /** getCurrentTimeline(). */
    public E.X_2 B() {
        return m0.a;
    }

    /** setMediaSources(sources): replaces the playlist and returns to the first item at 0. */
    public void W(List<?> newSources) {
        h0();
        if (j0) {
            return;
        }
        stopLoading();
        sources.clear();
        periodUids.clear();
        for (Object source : newSources) {
            sources.add((S.W_2) source);
            periodUids.add(new Object());
        }
        currentIndex = 0;
        basePositionMs = 0;
        clockAnchor = SystemClock.uptimeMillis();
        resetItemInfo();
        updateTimeline();
        // Like ExoPlayer, a prepared player goes on loading the new playlist at once.
        if (state != 1) {
            startItem();
        }
    }

    /** prepare(). */
    public void Q() {
        h0();
        if (j0 || state != 1) {
            return;
        }
        error = null;
        startItem();
    }

    /** setPlayWhenReady(playWhenReady). */
    public void Y(boolean newPlayWhenReady) {
        h0();
        if (newPlayWhenReady == playWhenReady) {
            return;
        }
        rebaseClock();
        playWhenReady = newPlayWhenReady;
        scheduleClock();
        m.e(5, listener -> {
            ((E.Q_2) listener).H(playWhenReady);
            ((E.Q_2) listener).u(1, playWhenReady);
        });
    }

    /** getPlayWhenReady(). */
    public boolean F() {
        return playWhenReady;
    }

    /** getPlayerError(). */
    public E.M_2 I() {
        return error;
    }

    /** getDuration(). */
    public long E() {
        return getDuration();
    }

    /** getCurrentMediaItemIndex(). */
    public int y() {
        return currentIndex;
    }

    /** setRepeatMode(mode): 0 off, 1 one (the item loops), 2 all. */
    public void a0(int mode) {
        h0();
        repeatMode = mode;
    }

    /** setAudioAttributes(attributes, handleAudioFocus). */
    public void V(E.e_2 attributes, boolean handleAudioFocus) {
        h0();
    }

    /** release(). */
    public void R() {
        if (j0) {
            return;
        }
        stopLoading();
        handler.removeCallbacksAndMessages(null);
        loader.shutdown();
        j0 = true;
        playWhenReady = false;
        state = 1;
        m.release();
    }

    /** verifyApplicationThread(): the player may only be used on the thread it was built on. */
    public void h0() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    // ---- Player by its real names ----

    @Override
    public void addListener(androidx.media3.common.Player.Listener listener) {
        m.a(listener);
    }

    @Override
    public void removeListener(androidx.media3.common.Player.Listener listener) {
        m.remove(listener);
    }

    @Override
    public void prepare() {
        Q();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        Y(playWhenReady);
    }

    @Override
    public void pause() {
        Y(false);
    }

    @Override
    public void stop() {
        h0();
        stopLoading();
        rebaseClock();
        handler.removeCallbacks(clockTick);
        setState(1);
    }

    @Override
    public void seekTo(long positionMs) {
        h0();
        long old = getCurrentPosition();
        long target = Math.max(0, positionMs);
        if (durationMs != TIME_UNSET) {
            target = Math.min(target, durationMs);
        }
        basePositionMs = target;
        clockAnchor = SystemClock.uptimeMillis();
        E.S_2 oldPosition = new E.S_2(currentIndex, old);
        E.S_2 newPosition = new E.S_2(currentIndex, target);
        // Reason 1 is DISCONTINUITY_REASON_SEEK.
        m.e(11, listener -> ((E.Q_2) listener).A(1, oldPosition, newPosition));
        if (state == 4 && target < durationMs) {
            setState(3);
        }
        scheduleClock();
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.uptimeMillis() - clockAnchor) * parameters.a);
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getBufferedPosition() {
        if (durationMs == TIME_UNSET) {
            return getCurrentPosition();
        }
        if (bytesTotal <= 0) {
            return bytesTotal == 0 ? durationMs : getCurrentPosition();
        }
        return Math.max(getCurrentPosition(), durationMs * bytesLoaded / bytesTotal);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean isPlaying() {
        return state == 3 && playWhenReady;
    }

    @Override
    public E.M_2 getPlayerError() {
        return error;
    }

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    @Override
    public E.E_2 getCurrentMediaItem() {
        return currentIndex < sources.size() ? sources.get(currentIndex).mediaItem : null;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters newParameters) {
        Z(new E.N_2(newParameters.speed, newParameters.pitch));
    }

    @Override
    public void release() {
        R();
    }

    @Override
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        V((E.e_2) attributes, handleAudioFocus);
    }

    @Override
    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        h0();
        if (!j0) {
            B.g(handleAudioBecomingNoisy);
        }
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        W(Collections.singletonList(mediaSource));
    }

    @Override
    public boolean f(int command) {
        return isCommandAvailable(command);
    }

    @Override
    public boolean isCommandAvailable(int command) {
        return !j0;
    }

    @Override
    public androidx.media3.common.Player.Commands getCommands() {
        Set<Integer> commands = new HashSet<>();
        if (!j0) {
            // COMMAND_PLAY_PAUSE (1) .. COMMAND_RELEASE (32): a plain player accepts them all.
            for (int command = 1; command <= 32; command++) {
                commands.add(command);
            }
        }
        return new androidx.media3.common.Player.Commands(commands);
    }

    @Override
    public app.media.TrackParameters getTrackParameters() {
        return trackParameters;
    }

    @Override
    public void setTrackParameters(app.media.TrackParameters parameters) {
        trackParameters = parameters;
    }

    @Override
    public long currentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long duration() {
        return getDuration();
    }

    @Override
    public long bufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public E.N_2 playbackParams() {
        return parameters;
    }

    @Override
    public void refreshState() {
        h0();
    }

    @Override
    public E.X_2 getCurrentTimeline() {
        return m0.a;
    }

    // ---- the plain engine ----

    private void setState(int newState) {
        if (newState == state) {
            return;
        }
        rebaseClock();
        state = newState;
        scheduleClock();
        m.e(4, listener -> ((E.Q_2) listener).y(newState));
    }

    /** Folds the running clock into basePositionMs so a change of speed or state starts from the true position. */
    private void rebaseClock() {
        basePositionMs = getCurrentPosition();
        clockAnchor = SystemClock.uptimeMillis();
    }

    /** Posts the end-of-item check for the moment the position reaches the duration at the current speed. */
    private void scheduleClock() {
        handler.removeCallbacks(clockTick);
        if (!isPlaying() || durationMs == TIME_UNSET) {
            return;
        }
        long remaining = Math.max(0, durationMs - getCurrentPosition());
        handler.postDelayed(clockTick, (long) Math.ceil(remaining / parameters.a));
    }

    private void onClockTick() {
        if (!isPlaying() || getCurrentPosition() < durationMs) {
            scheduleClock();
            return;
        }
        if (repeatMode == 1 || (repeatMode == 2 && currentIndex == sources.size() - 1 && sources.size() == 1)) {
            // The item loops: back to 0 without loading again.
            E.S_2 oldPosition = new E.S_2(currentIndex, durationMs);
            basePositionMs = 0;
            clockAnchor = SystemClock.uptimeMillis();
            E.S_2 newPosition = new E.S_2(currentIndex, 0);
            // Reason 0 is DISCONTINUITY_REASON_AUTO_TRANSITION.
            m.e(11, listener -> ((E.Q_2) listener).A(0, oldPosition, newPosition));
            scheduleClock();
        } else if (currentIndex + 1 < sources.size() || (repeatMode == 2 && sources.size() > 1)) {
            E.S_2 oldPosition = new E.S_2(currentIndex, durationMs);
            currentIndex = (currentIndex + 1) % sources.size();
            basePositionMs = 0;
            clockAnchor = SystemClock.uptimeMillis();
            E.S_2 newPosition = new E.S_2(currentIndex, 0);
            m.e(11, listener -> ((E.Q_2) listener).A(0, oldPosition, newPosition));
            updateTimeline();
            startItem();
        } else {
            basePositionMs = durationMs;
            clockAnchor = SystemClock.uptimeMillis();
            setState(4);
        }
    }

    private void resetItemInfo() {
        durationMs = TIME_UNSET;
        bytesLoaded = 0;
        bytesTotal = -1;
        tracks = Tracks.EMPTY;
        firstFrameSent = false;
    }

    private void updateTimeline() {
        List<E.E_2> items = new ArrayList<>();
        for (S.W_2 source : sources) {
            items.add(source.mediaItem);
        }
        S.B_2 period = currentIndex < periodUids.size() ? new S.B_2(periodUids.get(currentIndex)) : null;
        m0 = new PlaybackInfo(new E.X_2(items, periodUids), period);
    }

    /** Starts reading the current item; an empty playlist ends at once, as in ExoPlayer. */
    private void startItem() {
        if (sources.isEmpty()) {
            setState(4);
            return;
        }
        resetItemInfo();
        setState(2);
        int loadGeneration = ++generation;
        S.W_2 source = sources.get(currentIndex);
        setLoading(true);
        loader.execute(() -> load(loadGeneration, source));
    }

    private void stopLoading() {
        generation++;
        setLoading(false);
    }

    private void setLoading(boolean isLoading) {
        if (loading == isLoading) {
            return;
        }
        loading = isLoading;
        m.e(3, listener -> {
            if (listener instanceof app.media.PlayerListener) {
                ((app.media.PlayerListener) listener).onLoadingChanged(isLoading);
            }
        });
    }

    /** Runs on the loader thread: reads the item through its data source, reporting to the main thread. */
    private void load(int loadGeneration, S.W_2 source) {
        J.h_2 dataSource = null;
        Mp4Header header = new Mp4Header();
        try {
            Uri uri = source.mediaItem.localConfiguration != null ? source.mediaItem.localConfiguration.uri : null;
            dataSource = source.dataSourceFactory.r();
            long length = dataSource.e(new J.j_2(uri, 0, -1));
            handler.post(() -> {
                if (loadGeneration == generation) {
                    bytesTotal = length;
                }
            });
            byte[] buffer = new byte[CHUNK];
            long total = 0;
            boolean headerReported = false;
            while (loadGeneration == generation) {
                int read = dataSource.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                }
                header.feed(buffer, read);
                total += read;
                long loaded = total;
                boolean reportHeader = !headerReported && header.complete();
                headerReported |= reportHeader;
                handler.post(() -> {
                    if (loadGeneration != generation) {
                        return;
                    }
                    bytesLoaded = loaded;
                    if (reportHeader) {
                        onMediaKnown(source, header, -1);
                    }
                });
            }
            header.finish();
            long finalTotal = total;
            boolean headerLate = !headerReported;
            handler.post(() -> {
                if (loadGeneration != generation) {
                    return;
                }
                bytesLoaded = finalTotal;
                bytesTotal = finalTotal;
                setLoading(false);
                if (headerLate) {
                    onMediaKnown(source, header, finalTotal);
                }
            });
        } catch (IOException | RuntimeException e) {
            handler.post(() -> {
                if (loadGeneration == generation) {
                    onLoadError(e);
                }
            });
        } finally {
            if (dataSource != null) {
                try {
                    dataSource.close();
                } catch (IOException | RuntimeException ignored) {
                    // A close failure after the bytes are in changes nothing for playback.
                }
            }
        }
    }

    /** The duration and tracks are known: from the MP4 header, or (streamLength >= 0) at the end of a stream without one. */
    private void onMediaKnown(S.W_2 source, Mp4Header header, long streamLength) {
        if (header.complete()) {
            durationMs = header.durationMs();
        } else if (streamLength == 0) {
            onLoadError(new IOException("The media is empty"));
            return;
        } else {
            durationMs = streamLength * 1000 / FALLBACK_BYTES_PER_SECOND;
        }
        List<Integer> types = header.trackTypes();
        if (types.isEmpty()) {
            // Without a readable header the item's mime type says what it is; media of unknown type counts as video.
            String mime = source.mediaItem.localConfiguration != null ? source.mediaItem.localConfiguration.mimeType : null;
            types = Collections.singletonList(mime != null && mime.startsWith("audio/") ? 1 : 2);
        }
        tracks = new Tracks(types);
        if (basePositionMs > durationMs) {
            basePositionMs = durationMs;
        }
        clockAnchor = SystemClock.uptimeMillis();
        if (header.width > 0 && header.height > 0) {
            videoSize = new E.i0_2(header.width, header.height);
            m.e(25, listener -> ((E.Q_2) listener).a(videoSize));
        }
        setState(3);
        if (!firstFrameSent && tracks.a(2)) {
            firstFrameSent = true;
            m.e(26, listener -> ((E.Q_2) listener).p());
        }
    }

    private void onLoadError(Exception cause) {
        stopLoading();
        // IO errors carry ERROR_CODE_IO_* (2000s) so the error reports file them under "network".
        int code = cause instanceof FileNotFoundException ? 2005 : cause instanceof IOException ? 2000 : 1000;
        String message = cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName();
        error = new E.M_2("Source error: " + message, cause, code);
        E.M_2 reported = error;
        m.e(10, listener -> ((E.Q_2) listener).b(reported));
        setState(1);
    }

    /** ExoPlayerImpl's PlaybackInfo: a the timeline, b the playing period id (b.a its uid). */
    public static final class PlaybackInfo {
        public final E.X_2 a;
        public final S.B_2 b;

        PlaybackInfo(E.X_2 timeline, S.B_2 periodId) {
            this.a = timeline;
            this.b = periodId == null ? new S.B_2(null) : periodId;
        }
    }

    /** ExoPlayerImplInternal: n is its handler; message 32 sets the volume. */
    public static final class Internal {
        public final HandlerWrapper n;

        Internal(H_2 player) {
            n = new HandlerWrapper(player);
        }
    }

    /** HandlerWrapper: a(what, obj) makes a message that b() sends. */
    public static final class HandlerWrapper {
        private final H_2 player;

        HandlerWrapper(H_2 player) {
            this.player = player;
        }

        public Message a(int what, Object obj) {
            return new Message(player, what, obj);
        }
    }

    /** HandlerWrapper.Message: b() is sendToTarget. */
    public static final class Message {
        private final H_2 player;
        private final int what;
        private final Object obj;

        Message(H_2 player, int what, Object obj) {
            this.player = player;
            this.what = what;
            this.obj = obj;
        }

        public void b() {
            player.handler.post(() -> {
                if (what == 32 && obj instanceof Float) {
                    player.d0 = (Float) obj;
                }
            });
        }
    }

    /** AudioBecomingNoisyManager: g(enabled). With no audio output there is nothing to pause for. */
    public static final class NoisyManager {
        public void g(boolean enabled) {
        }
    }

    /**
     * Reads the top-level boxes of an MP4 stream as it passes and keeps the moov box: its mvhd gives the
     * duration, tkhd the picture size and hdlr the track types. Anything that is not MP4 leaves it incomplete.
     */
    private static final class Mp4Header {
        private static final int MAX_MOOV = 32 * 1024 * 1024;

        private final byte[] boxHeader = new byte[16];
        private int headerFill;
        private int headerNeed = 8;
        private long bodyRemaining;
        private boolean toEnd;
        private ByteArrayOutputStream moov;
        private boolean failed;
        private boolean done;
        private boolean first = true;

        long timescale;
        long duration = -1;
        int width;
        int height;
        final List<Integer> types = new ArrayList<>();

        boolean complete() {
            return done && timescale > 0 && duration >= 0;
        }

        long durationMs() {
            return duration * 1000 / timescale;
        }

        /** The stream has ended: a moov box that ran to the end is complete now. */
        void finish() {
            if (moov != null && !failed) {
                finishMoov();
            }
        }

        List<Integer> trackTypes() {
            return done ? types : Collections.emptyList();
        }

        void feed(byte[] data, int length) {
            int offset = 0;
            while (offset < length && !failed && !done) {
                if (bodyRemaining > 0 || toEnd) {
                    int take = toEnd ? length - offset : (int) Math.min(bodyRemaining, length - offset);
                    if (moov != null) {
                        moov.write(data, offset, take);
                    }
                    offset += take;
                    bodyRemaining -= toEnd ? 0 : take;
                    if (!toEnd && bodyRemaining == 0 && moov != null) {
                        finishMoov();
                    }
                    continue;
                }
                int take = Math.min(headerNeed - headerFill, length - offset);
                System.arraycopy(data, offset, boxHeader, headerFill, take);
                headerFill += take;
                offset += take;
                if (headerFill == headerNeed) {
                    startBox();
                }
            }
        }

        private void startBox() {
            long size = readUInt(boxHeader, 0);
            String type = new String(boxHeader, 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (first && !type.matches("[a-z0-9 ]{4}")) {
                failed = true;
                return;
            }
            first = false;
            if (size == 1 && headerNeed == 8) {
                headerNeed = 16;
                return;
            }
            long headerSize = headerNeed;
            if (size == 1) {
                size = (readUInt(boxHeader, 8) << 32) | readUInt(boxHeader, 12);
            }
            headerFill = 0;
            headerNeed = 8;
            if (size == 0) {
                toEnd = true;
            } else if (size < headerSize) {
                failed = true;
                return;
            } else {
                bodyRemaining = size - headerSize;
            }
            if (type.equals("moov") && (toEnd || bodyRemaining <= MAX_MOOV)) {
                moov = new ByteArrayOutputStream();
                if (bodyRemaining == 0 && !toEnd) {
                    finishMoov();
                }
            }
        }

        private void finishMoov() {
            byte[] body = moov.toByteArray();
            moov = null;
            parseContainer(body, 0, body.length);
            done = true;
        }

        private void parseContainer(byte[] data, int start, int end) {
            int position = start;
            while (position + 8 <= end) {
                long size = readUInt(data, position);
                String type = new String(data, position + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
                int headerSize = 8;
                if (size == 1 && position + 16 <= end) {
                    size = (readUInt(data, position + 8) << 32) | readUInt(data, position + 12);
                    headerSize = 16;
                } else if (size == 0) {
                    size = end - position;
                }
                if (size < headerSize || position + size > end) {
                    return;
                }
                int bodyStart = position + headerSize;
                int bodyEnd = (int) (position + size);
                switch (type) {
                    case "trak":
                    case "mdia":
                        parseContainer(data, bodyStart, bodyEnd);
                        break;
                    case "mvhd":
                        parseMvhd(data, bodyStart, bodyEnd);
                        break;
                    case "tkhd":
                        parseTkhd(data, bodyStart, bodyEnd);
                        break;
                    case "hdlr":
                        parseHdlr(data, bodyStart, bodyEnd);
                        break;
                    default:
                        break;
                }
                position = bodyEnd;
            }
        }

        private void parseMvhd(byte[] data, int start, int end) {
            int version = data[start] & 0xff;
            if (version == 1 && start + 32 <= end) {
                timescale = readUInt(data, start + 20);
                duration = (readUInt(data, start + 24) << 32) | readUInt(data, start + 28);
            } else if (start + 20 <= end) {
                timescale = readUInt(data, start + 12);
                duration = readUInt(data, start + 16);
            }
        }

        private void parseTkhd(byte[] data, int start, int end) {
            int version = data[start] & 0xff;
            int sizeOffset = start + (version == 1 ? 88 : 76);
            if (sizeOffset + 8 <= end && width == 0) {
                // Width and height are 16.16 fixed point.
                width = (int) (readUInt(data, sizeOffset) >> 16);
                height = (int) (readUInt(data, sizeOffset + 4) >> 16);
            }
        }

        private void parseHdlr(byte[] data, int start, int end) {
            if (start + 12 > end) {
                return;
            }
            String handler = new String(data, start + 8, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int type = handler.equals("vide") ? 2 : handler.equals("soun") ? 1
                    : handler.equals("text") || handler.equals("sbtl") || handler.equals("subt") ? 3 : -1;
            if (type != -1 && !types.contains(type)) {
                types.add(type);
            }
        }

        private static long readUInt(byte[] data, int offset) {
            return ((data[offset] & 0xffL) << 24) | ((data[offset + 1] & 0xffL) << 16) | ((data[offset + 2] & 0xffL) << 8)
                    | (data[offset + 3] & 0xffL);
        }
    }
}
