/*
 * Stand-in for androidx.media3.ui.PlayerView under a readable alias: a plain view that shows the player's state and
 * position as a line of text on a dark rectangle, redrawn on every player event and each second while playing. It has
 * no controller, artwork, shutter or subtitles, so those members are inert.
 */
package app.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class InvalidatableView extends FrameLayout {
    public E.T_2 player;
    /** The controller view (PlayerControlView); the plain view has none. */
    public TextureController controls;
    public boolean controllerEnabled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View surfaceView;
    public app.sync.SurfaceSyncWaiter surfaceSync;
    public boolean useSurfaceSync;
    public androidx.media3.ui.SubtitleView subtitleView;
    public View shutterView;
    public ImageView artworkView;

    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = this::invalidate;

    public InvalidatableView(Context context) {
        super(context);
        setWillNotDraw(false);
        background.setColor(Color.rgb(16, 16, 16));
        text.setColor(Color.WHITE);
        text.setTextSize(24f * context.getResources().getDisplayMetrics().density / 2f);
    }

    /** The text the view shows: the state, and the position against the duration. */
    public String describe() {
        if (!(player instanceof L.H_2)) {
            return "No player";
        }
        L.H_2 exo = (L.H_2) player;
        String[] names = {"", "Idle", "Buffering", "Ready", "Ended"};
        int state = exo.H();
        StringBuilder line = new StringBuilder(state >= 1 && state <= 4 ? names[state] : "State " + state);
        if (exo.I() != null) {
            line.append(" (error: ").append(exo.I().getMessage()).append(')');
        }
        line.append(exo.isPlaying() ? ", playing " : ", ").append(time(exo.getCurrentPosition()));
        if (exo.getDuration() >= 0) {
            line.append(" / ").append(time(exo.getDuration()));
        }
        return line.toString();
    }

    private static String time(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);
        canvas.drawText(describe(), 16f, getHeight() / 2f, text);
        handler.removeCallbacks(tick);
        if (player instanceof L.H_2 && ((L.H_2) player).isPlaying()) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public void setResizeMode(int resizeMode) {
        invalidate();
    }

    public boolean isControllerReady() {
        return controllerEnabled && controls != null;
    }

    public void setControllerVisible(boolean visible) {
        if (controls != null) {
            controls.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void onControllerClicked() {
        if (controls != null) {
            setControllerVisible(controls.getVisibility() != VISIBLE);
        }
    }

    public void updateControls() {
        invalidate();
    }

    public void onPlaybackChanged() {
        invalidate();
    }

    public void onVisibilityChanged() {
        invalidate();
    }

    public void refreshCaptions(boolean force) {
        invalidate();
    }

    public void clearError() {
        invalidate();
    }

    public boolean isShowingArtwork() {
        return false;
    }

    /** The player's image output (image tracks) hands each frame here; the plain view shows it in artworkView when there is one. */
    public void setImage(android.graphics.Bitmap bitmap) {
        if (artworkView != null) {
            artworkView.setImageBitmap(bitmap);
            artworkView.setVisibility(VISIBLE);
        }
    }

    public void hideArtwork() {
        if (artworkView != null) {
            artworkView.setVisibility(INVISIBLE);
        }
    }
}
