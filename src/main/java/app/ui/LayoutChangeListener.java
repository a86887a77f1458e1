/*
 * Layout-change callback whose mode picks one of three reactions. Mode 0 reapplies pending grid
 * focus. Mode 1 keeps a popup placed relative to a texture controller when the view is resized.
 * Any other mode decides whether the playback controls fit inside their host and posts the
 * matching relayout. The eight coordinates follow View.OnLayoutChangeListener order: new left,
 * top, right, bottom, then the old ones. So i3 - i is the new width and i7 - i5 is the old width.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.player.PlaybackControls;
import controls.PlaybackRunnable;
import app.player.TextureController;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.mode;
        Object obj = this.target;
        switch (i9) {
            case 0:
                ((FocusGridView) obj).applyPendingFocus();
                return;
            case 1:
                TextureController textureController = (TextureController) obj;
                int i10 = textureController.margin;
                PopupWindow popupWindow = textureController.popup;
                // Nothing happens when width and height are unchanged or the popup is hidden, so a
                // pure move is ignored.
                if ((i3 - i == i7 - i5 && i4 - i2 == i8 - i6) || !popupWindow.isShowing()) {
                    return;
                }
                textureController.updateLayout();
                // The popup is positioned relative to the view. The x offset puts its right edge
                // margin pixels inside the controller's width, and the y offset lifts it by its
                // own height plus margin. Passing -1 keeps the popup's current size.
                popupWindow.update(view, textureController.getWidth() - popupWindow.getWidth() - i10, (-popupWindow.getHeight()) - i10, -1, -1);
                return;
            default:
                PlaybackControls playbackControls = (PlaybackControls) obj;
                View view2 = playbackControls.host;
                // Space inside the host's padding is what the controls must fit into.
                int availableWidth = view2.getWidth() - view2.getPaddingLeft() - view2.getPaddingRight();
                int availableHeight = view2.getHeight() - view2.getPaddingBottom() - view2.getPaddingTop();
                View view3 = playbackControls.topBar;
                int widthWithMargins = PlaybackControls.getWidthWithMargins(view3);
                int paddingRight2 = view3 != null ? view3.getPaddingRight() + view3.getPaddingLeft() : 0;
                // The top bar's width includes its margins but not its padding; a missing bar
                // counts as 0.
                int intValue = widthWithMargins - paddingRight2;
                int heightWithMargins;
                if (view3 == null) {
                    heightWithMargins = 0;
                } else {
                    heightWithMargins = view3.getHeight();
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        heightWithMargins += params.topMargin + params.bottomMargin;
                    }
                }
                int paddingBottom = view3 != null ? view3.getPaddingBottom() + view3.getPaddingTop() : 0;
                int intValue2 = heightWithMargins - paddingBottom;
                // The required width is the larger of the top bar and the centre bar plus subtitle
                // container placed side by side.
                int max = Math.max(intValue, PlaybackControls.getWidthWithMargins(playbackControls.centerBar) + PlaybackControls.getWidthWithMargins(playbackControls.subtitleContainer));
                View view4 = playbackControls.centerBar;
                int middleHeight;
                if (view4 == null) {
                    middleHeight = 0;
                } else {
                    middleHeight = view4.getHeight();
                    ViewGroup.LayoutParams layoutParams = view4.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        middleHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // fullscreenMode becomes true unless the width exceeds the required width and the
                // height exceeds twice the centre bar height plus the top bar height. Example:
                // 1000x600 available, centre plus subtitles 900 wide, centre 100 high, top 80
                // high: 1000 > 900 and 600 > 280, so the result is false.
                boolean z = !(availableWidth > max && availableHeight > middleHeight * 2 + intValue2);
                // The mode relayout is posted only when the result changes, so repeated layouts
                // with the same outcome post nothing.
                if (playbackControls.fullscreenMode != z) {
                    playbackControls.fullscreenMode = z;
                    view.post(new PlaybackRunnable(playbackControls, 1));
                }
                // A second relayout is posted only when the width changed and the controls are not
                // in fullscreenMode; height-only changes do not trigger it.
                if ((i3 - i == i7 - i5 ? 0 : 1) == 0 || playbackControls.fullscreenMode) {
                    return;
                }
                view.post(new PlaybackRunnable(playbackControls, 2));
                return;
        }
    }
}
