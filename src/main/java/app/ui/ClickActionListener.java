/*
 * One click listener class serves several views: the action code picks the branch and target holds
 * the object that branch casts to. Codes 0 to 4 call into a panel, a grid, a channel view, a
 * dialog and a voice helper. Codes 5 to 8 toggle the player controls, open menus and change track
 * selection. Any other code handles the lock and unlock buttons of PlaybackControls. Each branch
 * returns after its own work, so one click never runs more than one action.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import E.T_2;
import U.j_2;
import app.media.Commands;
import app.media.PlayerState;
import app.media.TrackParameters;
import app.media.TrackSelectionParametersBuilder;
import app.player.LabelArray;
import app.player.MenuSelector;
import app.player.OptionsMenu;
import app.player.PlaybackControls;
import app.player.TextureController;
import app.player.TrackMenu;
import app.series.PageAggregator;
import com.lordavio.tv.R;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must match the runtime type of target, or that branch's
     * cast throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((PanelController) this.target).loadItems();
                return;
            case 1:
                FocusGridView grid = (FocusGridView) this.target;
                PageAggregator aggregator = grid.state;
                // Calls loadHandler with TRUE only when no load is running and either more pages
                // remain or the grid reports expired; otherwise the click does nothing.
                if (!aggregator.loading && (aggregator.hasMore() || grid.getExpired())) {
                    grid.loadHandler.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                ((SupportChannelView) this.target).actionTask.invoke();
                return;
            case 3:
                ((Dialog) this.target).dismiss();
                return;
            case 4:
                ((VoiceSearchHelper) this.target).reset();
                return;
            case 5:
                TextureController textureController = (TextureController) this.target;
                textureController.setControlsVisible(!textureController.controlsVisible);
                return;
            case 6:
                TextureController controller = ((OptionsMenu) this.target).controller;
                T_2 player = controller.player;
                // Changes apply only when a player exists and isCommandAvailable(29) is true.
                // Otherwise the click is ignored and the dialog stays open.
                if (player != null && ((Commands) player).isCommandAvailable(29)) {
                    TrackParameters trackParameters = ((PlayerState) controller.player).getTrackParameters();
                    T_2 player2 = controller.player;
                    j_2 trackSelectionParameters = (j_2) trackParameters;
                    trackSelectionParameters.getClass();
                    // Copies the current parameters into a builder, sets preset 1 and calls
                    // setTrackDisabled(1, false). The built result is then written back to the
                    // player.
                    TrackSelectionParametersBuilder trackSelectionParametersBuilder = new TrackSelectionParametersBuilder(trackSelectionParameters);
                    trackSelectionParametersBuilder.setPreset(1);
                    trackSelectionParametersBuilder.setTrackDisabled(1, false);
                    TrackParameters trackParameters2 = trackSelectionParametersBuilder.build();
                    ((PlayerState) player2).setTrackParameters(trackParameters2);
                    LabelArray labels = controller.labels;
                    String string = controller.getResources().getString(R.string.track_auto);
                    // Label slot 1 is set to the track_auto string before the dialog is dismissed.
                    labels.values[1] = string;
                    controller.dialog.dismiss();
                    return;
                }
                return;
            case 7:
                MenuSelector menuSelector = (MenuSelector) this.target;
                TextureController owner = menuSelector.controller;
                // Index 0 opens the track menu and 1 the options menu, both anchored at
                // owner.anchor. Any other index dismisses the dialog.
                int selected = menuSelector.index();
                View view2 = owner.anchor;
                if (selected == 0) {
                    TrackMenu list = owner.trackMenu;
                    view2.getClass();
                    owner.showMenu(list, view2);
                    return;
                } else if (selected == 1) {
                    OptionsMenu list2 = owner.optionsMenu;
                    view2.getClass();
                    owner.showMenu(list2, view2);
                    return;
                } else {
                    owner.dialog.dismiss();
                    return;
                }
            case 8:
                TextureController controller2 = ((OptionsMenu) this.target).controller;
                T_2 player3 = controller2.player;
                if (player3 != null && ((Commands) player3).isCommandAvailable(29)) {
                    TrackParameters trackParameters3 = ((PlayerState) controller2.player).getTrackParameters();
                    T_2 player4 = controller2.player;
                    j_2 trackSelectionParameters2 = (j_2) trackParameters3;
                    trackSelectionParameters2.getClass();
                    TrackSelectionParametersBuilder trackSelectionParametersBuilder2 = new TrackSelectionParametersBuilder(trackSelectionParameters2);
                    // Uses preset 3 and clears all video, audio and text overrides before writing
                    // the parameters back. The same player and command-29 check as case 6 applies.
                    trackSelectionParametersBuilder2.setPreset(3);
                    trackSelectionParametersBuilder2.clearVideoOverrides();
                    trackSelectionParametersBuilder2.clearAudioOverrides();
                    trackSelectionParametersBuilder2.clearTextOverrides();
                    TrackParameters trackParameters4 = trackSelectionParametersBuilder2.build();
                    ((PlayerState) player4).setTrackParameters(trackParameters4);
                    controller2.dialog.dismiss();
                    return;
                }
                return;
            default:
                PlaybackControls controls = (PlaybackControls) this.target;
                // The hide timeout is reset on every click in this branch, even from a view that
                // is neither the lock nor the unlock button.
                controls.resetHideTimeout();
                // The lock button starts the fade-in animator and the unlock button starts the
                // fade-out animator.
                if (view.getId() == R.id.controls_lock) {
                    controls.fadeInValueAnimator.start();
                    return;
                } else if (view.getId() == R.id.controls_unlock) {
                    controls.fadeOutValueAnimator.start();
                    return;
                } else {
                    return;
                }
        }
    }
}
