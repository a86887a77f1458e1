/*
 * Builds and drives a player control strip: title and time, a status line, an optional
 * interactions row, a 0–1000 progress bar, a scrolling row of action buttons, and a hint. Playback
 * behaviour comes from outside through replaceable callbacks for position, seek, seek-to, toggle,
 * blocked state and visibility notice. handleKeyEvent turns D-pad keys into showing the strip,
 * seeking and toggling. showControls and hideControls flip the interactive flag, visibility, focus
 * and the posted runnables. scheduleAutoHide arms a five-second hide while playing, and
 * updateFocusLinks keeps focus moving between the bar and the button rows as buttons are added.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class PlaybackControls extends LinearLayout {
    // Defaults of showControls' Kotlin default argument, which its callers read before calling it with null.
    public static final int STATE_DEFAULT = 0;
    public static final int MODE_NONE = 0;
    public final TextView titleView;
    public final TextView statusView;
    public final SeekBar progressBar;
    public final LinearLayout actionsLayout;
    public final LinearLayout interactionsLayout;
    public final TextView timeView;
    public final TextView hintView;
    /**
     * Its h field holds the key code that opened the strip. handleKeyEvent consumes that key until
     * its release, so one press does not both show the strip and act.
     */
    public final S4 lastKeyEvent = new S4(9, false);
    /**
     * True while the strip is shown and taking keys; showControls sets it and hideControls clears
     * it.
     */
    public boolean interactive;
    /**
     * The callbacks start with default objects and are replaced through the setters below, which
     * reject null.
     */
    public X1.a_2 positionSupplier;
    public X1.p_2 seekAction;
    public X1.l_2 seekToAction;
    public X1.a_2 toggleAction;
    public X1.a_2 blockedSupplier;
    public X1.a_2 adVisibilityAction;
    /**
     * Fixed at construction and called by hideControls only when the strip held focus as it hid.
     */
    public final X1.a_2 onAdVisibilityChanged;
    /**
     * Status text held back until the next show or hide, which applies it and then clears it.
     */
    public CharSequence pendingStatus;
    public final DeferredAction2 hideRunnable;
    public final TaskRunnable hideRunnable2;
    public final DeferredAction2 showRunnable;

    public PlaybackControls(Context context, X1.a_2 onAdVisibilityChanged) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.onAdVisibilityChanged = onAdVisibilityChanged;
        TextView titleView2 = createTextView(18.0f);
        titleView2.setMaxLines(1);
        titleView2.setEllipsize(TextUtils.TruncateAt.END);
        titleView2.setTypeface(null, 1);
        this.titleView = titleView2;
        TextView statusView2 = createTextView(12.0f);
        statusView2.setMaxLines(1);
        statusView2.setEllipsize(TextUtils.TruncateAt.END);
        statusView2.setTextColor(UiTheme.TEXT_SECONDARY);
        this.statusView = statusView2;
        SeekBar progressBar2 = new SeekBar(context);
        progressBar2.setId(View.generateViewId());
        // The 0–1000 range matches the scale updateProgress writes.
        progressBar2.setMax(1000);
        progressBar2.setFocusable(true);
        progressBar2.setFocusableInTouchMode(true);
        progressBar2.setSplitTrack(false);
        progressBar2.setContentDescription(LocalizedStrings.getFormattedString(R.string.player_progress));
        this.progressBar = progressBar2;
        LinearLayout actionsLayout2 = new LinearLayout(context);
        actionsLayout2.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout2.setGravity(16);
        this.actionsLayout = actionsLayout2;
        LinearLayout interactionsLayout2 = new LinearLayout(context);
        interactionsLayout2.setOrientation(LinearLayout.HORIZONTAL);
        interactionsLayout2.setGravity(16);
        // 8 is GONE: the row stays hidden until showControls finds children in it.
        interactionsLayout2.setVisibility(8);
        this.interactionsLayout = interactionsLayout2;
        this.timeView = createTextView(12.0f);
        TextView hintView2 = createTextView(11.0f);
        hintView2.setText(LocalizedStrings.getFormattedString(R.string.controls_hint));
        hintView2.setTextColor(UiTheme.TEXT_SECONDARY);
        this.hintView = hintView2;
        this.positionSupplier = new ImpressionIdFormatter(23);
        this.seekAction = new E.r_2(9);
        this.seekToAction = new SwitchTransform(2);
        this.toggleAction = new ImpressionIdFormatter(24);
        this.blockedSupplier = new ImpressionIdFormatter(25);
        this.adVisibilityAction = new ImpressionIdFormatter(24);
        this.hideRunnable = new DeferredAction2(this, 0);
        this.hideRunnable2 = new TaskRunnable(7, this);
        setOrientation(LinearLayout.VERTICAL);
        // The strip starts GONE and appears only through showControls.
        setVisibility(8);
        setClipToPadding(false);
        // Horizontal padding is 5% of screen width on each side, top padding is 22dp, and bottom
        // padding is 5% of screen height. For example, a 1920-pixel-wide screen gets 96 pixels
        // left and right.
        setPadding((int) (((float) getResources().getDisplayMetrics().widthPixels) * 0.05f), dpToPx(22), (int) (((float) getResources().getDisplayMetrics().widthPixels) * 0.05f), (int) (((float) getResources().getDisplayMetrics().heightPixels) * 0.05f));
        // Fades from fully transparent at the top to a dark, mostly opaque colour at the bottom.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, Color.argb(230, 9, 13, 23)}));
        LinearLayout infoRow = new LinearLayout(context);
        infoRow.setGravity(16);
        infoRow.addView(titleView2, new LinearLayout.LayoutParams(0, -2, 1.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.leftMargin = dpToPx(16);
        infoRow.addView(this.timeView, layoutParams);
        addView(infoRow);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.topMargin = dpToPx(5);
        addView(statusView2, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.topMargin = dpToPx(10);
        addView(interactionsLayout2, layoutParams3);
        progressBar2.setProgressTintList(ColorStateList.valueOf(UiTheme.ACCENT));
        progressBar2.setThumbTintList(null);
        progressBar2.setThumb(new FocusCircleDrawable(context));
        progressBar2.setBackground(null);
        progressBar2.setProgressBackgroundTintList(ColorStateList.valueOf(Color.argb(90, 255, 255, 255)));
        int progressPadding = dpToPx(18);
        progressBar2.setPadding(progressPadding, 0, progressPadding, 0);
        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(-1, dpToPx(44));
        // Negative margins equal to the bar's own padding pull the track back in line with the
        // other rows while leaving room for the thumb at both ends.
        progressLayoutParams.leftMargin = -progressPadding;
        progressLayoutParams.rightMargin = -progressPadding;
        addView(progressBar2, progressLayoutParams);
        progressBar2.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        progressBar2.setOnSeekBarChangeListener(new SeekBarListener(this));
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(actionsLayout2);
        addView(scrollView, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams4.topMargin = dpToPx(6);
        addView(hintView2, layoutParams4);
        this.showRunnable = new DeferredAction2(this, 1);
    }

    public final LinearLayout getActions() {
        return this.actionsLayout;
    }

    public final X1.a_2 getAdVisibilityChanged() {
        return this.adVisibilityAction;
    }

    public final void setAdVisibilityChanged(X1.a_2 action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.adVisibilityAction = action;
    }

    public final X1.a_2 getBlocked() {
        return this.blockedSupplier;
    }

    public final void setBlocked(X1.a_2 supplier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supplier, "<set-?>");
        this.blockedSupplier = supplier;
    }

    public final LinearLayout getInteractions() {
        return this.interactionsLayout;
    }

    public final boolean getInteractive() {
        return this.interactive;
    }

    public final X1.a_2 getPosition() {
        return this.positionSupplier;
    }

    public final void setPosition(X1.a_2 supplier) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supplier, "<set-?>");
        this.positionSupplier = supplier;
    }

    public final SeekBar getProgress() {
        return this.progressBar;
    }

    public final X1.p_2 getSeek() {
        return this.seekAction;
    }

    public final void setSeek(X1.p_2 seekAction2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekAction2, "<set-?>");
        this.seekAction = seekAction2;
    }

    public final X1.l_2 getSeekTo() {
        return this.seekToAction;
    }

    public final void setSeekTo(X1.l_2 seekToAction2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekToAction2, "<set-?>");
        this.seekToAction = seekToAction2;
    }

    public final TextView getStatus() {
        return this.statusView;
    }

    public final TextView getTitle() {
        return this.titleView;
    }

    public final X1.a_2 getToggle() {
        return this.toggleAction;
    }

    public final void setToggle(X1.a_2 action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.toggleAction = action;
    }

    /**
     * num, when given, is the key that triggered the show. It is stored so that handleKeyEvent
     * ignores that key's repeats and release.
     */
    public final void showControls(Integer num) {
        boolean wasInteractive = this.interactive;
        if (this.pendingStatus != null) {
            this.statusView.setText(this.pendingStatus);
        }
        this.pendingStatus = null;
        this.interactive = true;
        setVisibility(0);
        this.actionsLayout.setVisibility(0);
        String formattedString = LocalizedStrings.getFormattedString(R.string.controls_hint);
        TextView textView = this.hintView;
        textView.setText(formattedString);
        textView.setVisibility(0);
        // The interactions row is shown only when it has children.
        this.interactionsLayout.setVisibility(this.interactionsLayout.getChildCount() > 0 ? 0 : 8);
        if (num != null) {
            this.lastKeyEvent.h = num;
        }
        TaskRunnable dispatchTask4 = this.hideRunnable2;
        // Removing before posting leaves one queued copy of hideRunnable2 after each show instead
        // of several.
        removeCallbacks(dispatchTask4);
        post(dispatchTask4);
        scheduleAutoHide();
        // Focus moves to the progress bar when the strip was not already interactive or focus is
        // outside it. A repeat show therefore leaves focus on the button the user is on.
        if (!wasInteractive || !hasFocus()) {
            this.progressBar.requestFocus();
        }
        // The visibility callback runs on every show, even when the strip was already shown.
        this.adVisibilityAction.a();
    }

    public final void hideControls() {
        // Focus is read before setVisibility and clearFocus change it.
        boolean hadFocus = hasFocus();
        if (this.pendingStatus != null) {
            this.statusView.setText(this.pendingStatus);
        }
        this.pendingStatus = null;
        this.interactive = false;
        setVisibility(8);
        clearFocus();
        // All three posted runnables are cancelled, so none of them fires on a hidden strip.
        removeCallbacks(this.hideRunnable);
        removeCallbacks(this.showRunnable);
        removeCallbacks(this.hideRunnable2);
        // onAdVisibilityChanged runs only if the strip held focus, while adVisibilityAction runs
        // on every hide.
        if (hadFocus) {
            this.onAdVisibilityChanged.a();
        }
        this.adVisibilityAction.a();
    }

    public final void scheduleAutoHide() {
        // Cancelling first means each call restarts the five-second timer instead of stacking
        // hides. Nothing is re-armed when not interactive, paused or blocked, so the strip then
        // stays up until hidden some other way.
        removeCallbacks(this.hideRunnable);
        if (this.interactive && ((PlaybackPosition) this.positionSupplier.a()).playing && !(Boolean) this.blockedSupplier.a()) {
            postDelayed(this.hideRunnable, 5000L);
        }
    }

    public final void updateProgress() {
        PlaybackPosition playbackPosition = (PlaybackPosition) this.positionSupplier.a();
        String position = formatTime(playbackPosition.position);
        long duration = playbackPosition.duration;
        // Shows "--:--" for the total when duration is not positive. For example, 30 s of 120 s
        // reads "00:30 / 02:00".
        this.timeView.setText(position + " / " + (duration > 0 ? formatTime(duration) : "--:--"));
        // A negative position counts as 0, and the ratio is scaled to 1000 before being passed to
        // o1.e_2.g with 0 and 1000. For example, 30000 of 120000 ms gives 250. With no positive
        // duration the bar is set to 0.
        this.progressBar.setProgress(duration > 0 ? o1.e_2.g((int) ((1000 * (playbackPosition.position >= 0 ? playbackPosition.position : 0)) / duration), 0, 1000) : 0);
    }

    /**
     * Appends a focusable button to the given row and wires focus restyling and the click action.
     * It then re-links focus so the new button joins the row's left/right chain, and returns the
     * button to the caller.
     */
    public final TextView addAction(LinearLayout target, String label, X1.a_2 action) {
        TextView actionButton = createTextView(14.0f);
        actionButton.setId(View.generateViewId());
        actionButton.setText(label);
        actionButton.setGravity(17);
        actionButton.setFocusable(true);
        actionButton.setFocusableInTouchMode(true);
        actionButton.setMinHeight(dpToPx(34));
        actionButton.setPadding(dpToPx(13), dpToPx(6), dpToPx(13), dpToPx(6));
        actionButton.setMaxLines(1);
        // Starts in the unfocused style; the focus listener restyles it from then on.
        applyButtonStyle(actionButton, false);
        actionButton.setOnFocusChangeListener(new FocusHighlighter(6, this, actionButton));
        actionButton.setOnClickListener(new ClickHandler2(4, this, action));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.rightMargin = dpToPx(8);
        target.addView(actionButton, layoutParams);
        updateFocusLinks();
        return actionButton;
    }

    public final TextView createTextView(float textSize) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(UiTheme.TEXT_PRIMARY);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Focused buttons invert, with a primary-colour card and background-colour text. Unfocused
     * ones get a translucent dark card with primary text.
     */
    public static final void applyButtonStyle(TextView textView, boolean focused) {
        UiTheme uiTheme = UiTheme.INSTANCE;
        Context context = textView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setBackground(UiTheme.createCardDrawable(uiTheme, context, focused ? UiTheme.TEXT_PRIMARY : Color.argb(135, 35, 46, 65), 0, 12));
        textView.setTextColor(focused ? UiTheme.BACKGROUND : UiTheme.TEXT_PRIMARY);
    }

    // Chains left/right focus through the row and sends up/down focus back to the progress bar.
    public static final void linkFocusIds(PlaybackControls controls, ArrayList views) {
        View progressBar2 = controls.progressBar;
        int index = 0;
        for (Object obj : views) {
            int index2 = index + 1;
            if (index < 0) {
                L1.k_2.E();
                throw null;
            }
            View view = (View) obj;
            // Left goes to the previous view; the view at index 0 points to itself.
            view.setNextFocusLeftId(((View) views.get(Math.max(0, index - 1))).getId());
            // Right goes to the next view when L1.k_2.z of the list is at least index + 1, and
            // otherwise to the view itself.
            view.setNextFocusRightId(((View) views.get(L1.k_2.z(views) >= index2 ? index2 : index2 - 1)).getId());
            view.setNextFocusUpId(progressBar2.getId());
            view.setNextFocusDownId(progressBar2.getId());
            index = index2;
        }
    }

    /**
     * Collects the children of the action row and of the interactions row and links each row
     * separately. It then aims the progress bar: left and right stay on the bar, where
     * handleKeyEvent uses those keys to seek. Up targets a view that L1.j_2.R takes from the
     * interactions list and down one from the action list, each falling back to the other list and
     * then to the bar itself.
     */
    public final void updateFocusLinks() {
        int first;
        int i;
        ViewGroup actionsGroup = this.actionsLayout;
        Iterable actionIndices = o1.e_2.u(0, actionsGroup.getChildCount());
        Collection actionViews = new ArrayList(L1.l_2.F(actionIndices));
        Iterator it = actionIndices.iterator();
        while (((b2.b_2) it).i) {
            int childIndex = ((b2.b_2) it).nextInt();
            actionViews.add(actionsGroup.getChildAt(childIndex));
        }
        ArrayList arrayList = new ArrayList(actionViews);
        ViewGroup interactionsGroup = this.interactionsLayout;
        Iterable interactionIndices = o1.e_2.u(0, interactionsGroup.getChildCount());
        Collection interactionViews = new ArrayList(L1.l_2.F(interactionIndices));
        Iterator it3 = interactionIndices.iterator();
        while (((b2.b_2) it3).i) {
            int childIndex = ((b2.b_2) it3).nextInt();
            interactionViews.add(interactionsGroup.getChildAt(childIndex));
        }
        ArrayList arrayList2 = new ArrayList(interactionViews);
        linkFocusIds(this, arrayList);
        linkFocusIds(this, arrayList2);
        View progressBar2 = this.progressBar;
        progressBar2.setNextFocusLeftId(progressBar2.getId());
        progressBar2.setNextFocusRightId(progressBar2.getId());
        View other2 = (View) L1.j_2.R(arrayList2);
        if (other2 != null) {
            i = other2.getId();
        } else {
            View other3 = (View) L1.j_2.R(arrayList);
            i = other3 != null ? other3.getId() : progressBar2.getId();
        }
        progressBar2.setNextFocusUpId(i);
        View other4 = (View) L1.j_2.R(arrayList);
        if (other4 != null) {
            first = other4.getId();
        } else {
            View other5 = (View) L1.j_2.R(arrayList2);
            first = other5 != null ? other5.getId() : progressBar2.getId();
        }
        progressBar2.setNextFocusDownId(first);
    }

    /**
     * Returns true when the key is consumed. Key codes follow KeyEvent: 21 and 22 are D-pad left
     * and right, 82 is menu, and 23, 66 and 160 are center, enter and numpad enter. Action 0 is
     * down and 1 is up.
     */
    public final boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean up = event.getAction() == 1;
        S4 keyState = this.lastKeyEvent;
        Integer pendingKey = (Integer) keyState.h;
        // While the stored key matches this key, every event for it is consumed, and its up event
        // clears the stored key.
        if (pendingKey == null || pendingKey.intValue() != keyCode) {
            // While hidden, left, right or menu show the strip on their first down. Their other
            // events fall through to the final return true and are consumed too.
            if (L1.k_2.A(new Integer[]{21, 22, 82}).contains(event.getKeyCode()) && !this.interactive) {
                if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                    showControls(Integer.valueOf(keyCode));
                    return true;
                }
            } else if (!this.interactive) {
                return false;
            } else {
                if (event.getAction() == 0) {
                    // Each key down while shown restarts the hide timer.
                    scheduleAutoHide();
                }
                int keyCode2 = event.getKeyCode();
                if (keyCode2 == 82) {
                    return true;
                }
                // Menu is consumed before this check. Without focus on the bar, keys return false
                // so normal focus movement among the buttons works.
                if (!this.progressBar.hasFocus()) {
                    return false;
                }
                if (keyCode2 != 21 && keyCode2 != 22) {
                    if (keyCode2 != 23 && keyCode2 != 66 && keyCode2 != 160) {
                        return false;
                    }
                    // Toggles only on the first down; repeats and releases are consumed without
                    // acting.
                    if (event.getAction() != 0 || event.getRepeatCount() != 0) {
                        return true;
                    }
                    toggleAction.a();
                    scheduleAutoHide();
                    return true;
                } else if (event.getAction() != 0 || ((PlaybackPosition) this.positionSupplier.a()).duration <= 0) {
                    return true;
                } else {
                    this.seekAction.d(keyCode2 == 21 ? -1 : 1, event.getRepeatCount());
                    updateProgress();
                }
            }
        } else if (up) {
            keyState.h = null;
        }
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears the stored key and hides the strip, which cancels the posted runnables, before
        // the view leaves the window.
        this.lastKeyEvent.h = null;
        hideControls();
        super.onDetachedFromWindow();
    }

    public final int dpToPx(int value) {
        // Truncates toward zero. For example, at density 1.5, 22dp gives 33 pixels and 5dp gives
        // 7.
        return (int) (((float) value) * getResources().getDisplayMetrics().density);
    }

    /**
     * Negative times show as 00:00. Minutes are not wrapped into hours, so 3,725,000 ms gives
     * "62:05" and 125,000 ms gives "02:05".
     */
    public static String formatTime(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        long seconds = ms / 1000;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2));
    }
}
