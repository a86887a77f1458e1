/*
 * Handles choices made in the recommendation player's overlay for one RecommendationVideo shown in
 * one PlayerOverlayView. Kind 0 takes an OverlayAction and dispatches on its ordinal. Any other
 * kind takes the Integer index picked in the "more" menu that case 5 opens. Both first confirm
 * that the activity's bannerSlot is still this playerView and that the queue's current entry is
 * still this entry, and they do nothing when either has changed. They share the activity's
 * resumePositions map, seenIds collection and accountLookup queue. Every path returns Unit, except
 * a few that throw when a lateinit property such as tvTools is still unset.
 */
package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import app.series.RecommendationQueue;
import app.series.RecommendationVideo;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.Collection;
import java.util.Map;

public final class MenuActionHandler implements X1.l_2 {

    public final int kind ;
    public final MainActivity activity ;

    public final PlayerOverlayView playerView ;
    public final RecommendationVideo entry ;

    public MenuActionHandler ( MainActivity activity , PlayerOverlayView playerView , RecommendationVideo entry , int kind ) { this.kind = kind ; this . activity = activity ; this . playerView = playerView ; this . entry = entry ; }


    @Override
    public final Object b ( Object option ) {
        switch ( this . kind ){
        case 0:{
        OverlayAction detailMode = ( OverlayAction ) option ;
        int i = MainActivity.REQUEST_CODE ;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailMode, "choice");
        PlayerOverlayView banner = this.activity.bannerSlot;
        Collection<String> collection = this.activity.seenIds;
        Map<String, Long> map = this.activity.resumePositions;
        // This guard drops choices that arrive after the banner or the current entry has moved on,
        // so a late callback cannot act on a different video.
        if (banner != this.playerView || this.activity.accountLookup.current() != this.entry) {
            return kotlin.Unit.INSTANCE;
        }
        // The cases follow OverlayAction's declaration order, so reordering its constants changes
        // which action runs.
        switch (detailMode.ordinal()) {
            case 0:
                RecommendationVideo recommendationVideo = this.entry;
                if (recommendationVideo != null) {
                    // clickHandler is set before navigating, so it is already in place when
                    // navigateTo runs.
                    this.activity.clickHandler = new StateSupplier(this.activity, 18);
                    MainActivity.navigateTo(this.activity, recommendationVideo.series, false, false, 14);
                    break;
                }
                break;
            case 1:
                RecommendationVideo recommendationVideo2 = this.entry;
                if (recommendationVideo2 != null) {
                    this.activity.toggleFavorite(recommendationVideo2.series);
                    break;
                }
                break;
            case 2:
                this.activity.showSortMenu(this.playerView.getMoreAnchor(), true);
                break;
            case 3:
                this.activity.showSettingsMenu(this.playerView.getMoreAnchor());
                break;
            case 4: {
                RecommendationVideo video = this.entry ;
                if (video != null) {
                    String videoId = video.videoId;
                    ClientSettings tools = this.activity.tvTools;
                    if (tools == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    tools.dismiss();
                    // Clearing the saved position and the seen mark resets this video before the
                    // restart check.
                    map.put(videoId, 0L);
                    collection.remove(videoId);
                    RecommendPlayerController preview = this.activity.recommendationPreview;
                    if (preview == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                        throw null;
                    }
                    MediaState state = preview.session ;
                    if (state != null) {
                        ExoPlayer exoPlayer = state.player;
                        if (exoPlayer != null && !preview.failed) {
                            L.H_2 player = (L.H_2) exoPlayer;
                            // A playable preview is restarted from the beginning instead of being skipped
                            if (player.I() == null && player.E() > 0L) {
                                // The flag is set before the seek, and this path breaks out before
                                // the fallback below.
                                preview.flags.enabled = true;
                                preview.seekTo(0L);
                                this.playerView.getControls().showControls(null);
                                this.playerView.stage.requestFocus();
                                break;
                            }
                        }
                    }
                    // Reached when there is no session or player, the preview is marked failed, or
                    // the restart test fails. The reset is written again after
                    // applyDefaultOptions, and then the recommendation is rendered anew.
                    MainActivity.applyDefaultOptions(this.activity, 2);
                    map.put(videoId, 0L);
                    collection.remove(videoId);
                    this.activity.renderRecommendation();
                }
                break;
            }
            case 5: {
                // The skip entry is added only when there is an entry, so refresh sits at index 1
                // with an entry and at index 0 without one. The default branch below relies on
                // this layout.
                M1.c_2 arrayList = new M1.c_2(10) ;
                if (this.entry != null) {
                    arrayList.add(LocalizedStrings.getString(R.string.recommend_skip_series));
                }
                arrayList.add(LocalizedStrings.getString(R.string.recommend_refresh));
                M1.c_2 options = q2.d_2.d ( arrayList );
                ClientSettings tools = this.activity.tvTools ;
                if (tools != null) {
                    // The child handler is built with kind 1, which sends the chosen index to the
                    // default branch rather than back to case 0.
                    ClientSettings.showMenu(tools, LocalizedStrings.getString ( R.string.menu_more ), new JsonRowsProvider(5, options), this.playerView.getMoreAnchor(), 0, new MenuActionHandler(this.activity, this.playerView, this.entry, 1), 24);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                    throw null;
                }
            }

            // Closes the menu and re-renders the current recommendation without changing the
            // queue.
            case 6: {
                ClientSettings tools = this.activity.tvTools ;
                if (tools != null) {
                    tools.dismiss();
                    this.activity.renderRecommendation();
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                    throw null;
                }
            }

            default:
                // Thrown for an ordinal above 6.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }


    // An index of 0 means skip only when an entry exists. Without an entry the list holds only
    // refresh, so index 0 correctly falls through to the refresh path.
    default:{
    int mode = ( Integer ) option ;
    PlayerOverlayView banner = this.activity.bannerSlot;
    RecommendationQueue player = this.activity.accountLookup;
    if (banner == this.playerView && player.current() == this.entry) {
        ClientSettings tools = this.activity.tvTools;
        if (tools != null) {
            tools.dismiss();
            RecommendationVideo recommendationVideo = this.entry;
            if (recommendationVideo != null && mode == 0) {
                BookLibrary library = this.activity.library;
                if (library != null) {
                    // The series is excluded through the library before it is removed from the
                    // local queue.
                    library.exclude(recommendationVideo.series.id);
                    MainActivity.applyDefaultOptions(this.activity, 3);
                    // The guard stops remove() from throwing when the queue is already empty.
                    if (!player.videos.isEmpty()) {
                        player.videos.remove(player.index);
                    }
                    // Clamps the index to the new last position. For example, with videos [a,b,c]
                    // and index 2, removing c leaves size 2, the last index is 1, and index
                    // becomes 1. An emptied queue gives index 0.
                    int index = player.index;
                    int size = player.videos.size() - 1;
                    if (size < 0) {
                        size = 0;
                    }
                    if (index > size) {
                        index = size;
                    }
                    player.index = index;
                    // Bumping version marks the queue as changed after the removal.
                    player.version++;
                    this.activity.renderRecommendation();
                    // When no entry is left, the recommendations view is left.
                    if (player.current() == null) {
                        this.activity.leaveRecommendations(false, false);
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
            } else {
                // Refresh path: reloads recommendations and then switches tabs.
                this.activity.loadRecommendations(1);
                MainActivity.showTab(this.activity, false, false, false, false, null, 31);

            }


        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
            throw null;
        }
    }
    return kotlin.Unit.INSTANCE;

}
        }
    }

}
