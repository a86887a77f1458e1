/*
 * Receives the Integer index chosen in a menu and applies items.get(index) in the way fixed by
 * code. Code 0 treats the item as a Number and sets it as the playback speed, in the library, in
 * the preview controller and on any live player, then updates the overlay's speed display. Code 1
 * treats the item as an AdStatus and writes the display mode, the enabled flag and an optional
 * date to SharedPreferences. Any other code treats the item as a RecentSearch and submits its
 * query and type. The index must be valid for items, or get() throws.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import app.series.AdStatus;
import app.series.PlaybackSpeed;
import app.series.RecentSearch;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.time.LocalDate;
import java.util.List;

public final class OptionSelectedHandler implements X1.l_2 {

    public final int code ;
    public final MainActivity activity ;
    public final List items ;


    public OptionSelectedHandler ( MainActivity activity , List items , int code ) {
        this.code = code ;
        this . activity = activity ;
        this . items = items ;
    }

    @Override
    public final Object b ( Object option ) {
        int intValue = ( Integer ) option ;
        switch ( this . code ){
        case 0:{
        BookLibrary library = this.activity.library ;
        if (library != null) {
            // The speed is stored first and then read back, so what gets applied is the library's
            // stored value, not the raw item.
            library.setPlaybackSpeed(((Number) this.items.get(intValue)).floatValue());
            RecommendPlayerController bannerController = this.activity.recommendationPreview;
            if (bannerController == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                throw null;
            }
            BookLibrary library2 = this.activity.library;
            if (library2 != null) {
                // The coerced value is also kept in bannerController.speed, which the overlay
                // falls back to when no session exists.
                float f = bannerController.speed = PlaybackSpeed.coerceSpeed(library2.getPlaybackSpeed());
                MediaState playerState = bannerController.session;
                if (playerState != null) {
                    ExoPlayer exoPlayer = playerState.player;
                    if (exoPlayer != null) {
                        L.H_2 player = (L.H_2) exoPlayer ;
                        E.N_2 parameters = player.G();
                        // The player's current second value is carried over, and only the first is
                        // replaced with the new speed.
                        player.Z(new E.N_2(f, parameters.b));
                    }
                }
                PlayerOverlayView overlay = bannerController.overlay;
                if (overlay != null) {
                    MediaState playerState2 = bannerController.session;
                    ExoPlayer exoPlayer2;
                    E.N_2 parameters2;
                    float speed;
                    // The overlay shows the value the player reports when one is available, and
                    // otherwise the stored speed.
                    if (playerState2 != null && (exoPlayer2 = playerState2.player) != null && (parameters2 = ((L.H_2) exoPlayer2).G()) != null) {
                        speed = parameters2.a;
                    } else {
                        speed = bannerController.speed;
                    }
                    overlay.setSpeed(speed);
                }
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
        throw null;
    }

        case 1:{
        AccountStore adPolicy = this.activity.adPreferences;
        if (adPolicy != null) {
            AdStatus status = (AdStatus) this.items.get(intValue);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "value");
            LocalDate now = LocalDate.now();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(now, "now(...)");
            // "enabled" is true only for ENABLED, so the other statuses store false.
            SharedPreferences.Editor edit = ((SharedPreferences) adPolicy.prefs).edit().putString("display-mode-v1", status.name()).putBoolean("enabled", status == AdStatus.ENABLED);
            // A date is kept only for TODAY_OFF. For every other status the key is removed, so no
            // old date lingers.
            if (status != AdStatus.TODAY_OFF) {
                now = null;
            }
            if (now == null) {
                edit.remove("disabled-on-v1");
            } else {
                edit.putString("disabled-on-v1", String.valueOf(now));
            }
            // commit() writes synchronously and reports the result: a failure shows a long toast,
            // and a success reloads the activity's ad settings.
            if (!edit.commit()) {
                Toast.makeText(this.activity, LocalizedStrings.getString(R.string.ad_settings_save_failed), 1).show();
            } else {
                this.activity.refreshAdPreferences();
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adPreferences");
        throw null;
    }

        default:{
        int i = MainActivity . REQUEST_CODE ;
        MainActivity activity = this.activity ;
        List list = this.items ;
        // Both the query and the type come from the same RecentSearch at the chosen index.
        activity . submitSearch ( ( ( RecentSearch ) list.get(intValue) ).query , ( ( RecentSearch ) list.get(intValue) ).type);
        return kotlin.Unit.INSTANCE;
    }
        }
    }
}
