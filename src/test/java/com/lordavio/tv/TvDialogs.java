package com.lordavio.tv;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Tv's keys for the menus and pickers the app shows as dialogs (tvTools' top layer), which Tv's screen reading does not see. */
final class TvDialogs {
    private TvDialogs() {}

    static final String SERIES_ID = "7101000000000000004";
    static final String TITLE = "星河漫游记";

    /** Home -> the series card -> its detail screen. */
    static void openDetail(MainActivity activity) throws InterruptedException {
        if (!Tv.waitFor(activity, TITLE)) {
            throw new AssertionError("no series on home: " + Tv.texts(activity));
        }
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        if (!Tv.waitFor(activity, "Jump to")) {
            throw new AssertionError("no detail: " + Tv.texts(activity));
        }
    }

    /** Home -> the series card -> detail -> "Episode 1": the player screen with the episode playing. */
    static void playEpisodeOne(MainActivity activity) throws InterruptedException {
        openDetail(activity);
        Tv.select(activity, "Episode 1");
        Tv.waitFor(activity, "00:45");
    }

    /** The texts of the top dialog. */
    static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = activity.tvTools.getDialog();
        if (dialog != null && dialog.isShowing()) {
            Tv.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Focuses the row of the top dialog whose text is this (a "✓ " mark aside) and presses CENTER on it. */
    static void select(MainActivity activity, String text) throws InterruptedException {
        Dialog dialog = activity.tvTools.getDialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog " + texts(activity) + " on " + Tv.texts(activity));
        }
        while (!view.isFocusable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.requestFocus();
        long now = SystemClock.uptimeMillis();
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dialog.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        Tv.settle();
    }

    /** Focuses the view of this dialog showing this text and presses CENTER on the dialog's window. */
    static void pressIn(Dialog dialog, String text) throws InterruptedException {
        View view = Tv.find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        view.requestFocus();
        long now = SystemClock.uptimeMillis();
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0));
        Tv.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().replace("✓", "").trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
