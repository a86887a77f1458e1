/*
 * Runs a single voice-search session. start() opens a listening dialog, then creates a
 * SpeechRecognizer with a VoiceSearchListener and asks it to listen in the saved app language;
 * release() tears down both the recognizer and the dialog. permission is polled before starting
 * and on errors. When it reports false, the request is parked in pendingStart or pendingStop, and
 * resumePending() replays it once permission reports true. onError() ends in fallback, and reset()
 * clears every flag, releases the session and reports false to callback if anything was active.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.series.AppLanguage;
import app.series.SyncUtils;

import java.util.Iterator;

public final class VoiceSearchHelper implements CancelTarget {
    public final MainActivity activity;
    public final LibrarySyncAction callback;

    public final StateSupplier permission;
    public final StateSupplier fallback;

    public boolean hasError;
    public boolean pendingStart;
    public boolean pendingStop;
    public SpeechRecognizer recognizer;
    public Dialog dialog;
    public boolean listening;

    public VoiceSearchHelper(MainActivity activity, StateSupplier permission, LibrarySyncAction callback, StateSupplier fallback) {
        this.activity = activity;
        this.permission = permission;
        this.callback = callback;
        this.fallback = fallback;
    }

    /**
     * Scales dp by the display density and truncates. For example, at density 1.5, 24 dp gives 36
     * px and 25 dp gives 37 (37.5 rounded down).
     */
    public static final int dpToPx(VoiceSearchHelper voiceSearchHelper, int i) {
        return (int) (i * voiceSearchHelper.activity.getResources().getDisplayMetrics().density);
    }

    public final void start() {
        Context activity = this.activity;
        // With permission reported false, only pendingStart is set and no dialog opens;
        // resumePending() calls start() again later.
        if (!((Boolean) this.permission.a()).booleanValue()) {
            this.pendingStart = true;
            return;
        }
        // listening is set before anything that can throw, so reset() still sees an active session
        // if setup fails partway.
        this.listening = true;
        try {
            // The dialog is shown before the recognizer exists. Its prompt TextView is returned
            // and handed to VoiceSearchListener.
            TextView updateText = showListeningDialog();
            SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            this.recognizer = speechRecognizer;
            speechRecognizer.setRecognitionListener(new VoiceSearchListener(this, speechRecognizer, updateText));
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            app.series.LanguageLookup languageCompanion = AppLanguage.Companion;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ljl_hongguotv_language", 0);
            String string = sharedPreferences.getString("language", null);
            languageCompanion.getClass();
            // saved language, falling back to simplified Chinese
            AppLanguage language = null;
            Iterator iterator = AppLanguage.entries.iterator();
            while (true) {
                L1.a_2 entryIterator = (L1.a_2) iterator;
                if (!entryIterator.hasNext()) {
                    break;
                }
                AppLanguage next = (AppLanguage) entryIterator.next();
                if (next.code.equals(string)) {
                    language = next;
                    break;
                }
            }
            // At most 3 results are requested. With no saved code, or one that matches no entry,
            // the code of SIMPLIFIED is sent.
            speechRecognizer.startListening(intent.putExtra("android.speech.extra.LANGUAGE", (language == null ? AppLanguage.SIMPLIFIED : language).code).putExtra("android.speech.extra.MAX_RESULTS", 3));
        } catch (RuntimeException e) {
            onError();
        }
    }

    // Dropping the helper (CancelTarget) stops any session.
    @Override
    public final void cancel() {
        release();
    }

    /**
     * The field is cleared before cancel() and destroy() run, so anything reaching the helper
     * during teardown finds no recognizer. Each call has its own catch, so destroy() still runs if
     * cancel() throws. With nothing held, a call only sets listening to false.
     */
    public final void release() {
        this.listening = false;
        SpeechRecognizer speechRecognizer = this.recognizer;
        this.recognizer = null;
        if (speechRecognizer != null) {
            try {
                speechRecognizer.cancel();
            } catch (Throwable th) {
                com.google.ads.interactivemedia.v3.impl.u_2.f(th);
            }
        }
        if (speechRecognizer != null) {
            try {
                speechRecognizer.destroy();
            } catch (Throwable th2) {
                com.google.ads.interactivemedia.v3.impl.u_2.f(th2);
            }
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // The cancel listener is detached before dismiss, so the closing dialog no longer
            // calls back into this helper.
            dialog.setOnCancelListener(null);
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        this.dialog = null;
    }

    public final void resumePending() {
        if (((Boolean) this.permission.a()).booleanValue()) {
            // A parked stop takes priority over a parked start: when both are set, only fallback
            // runs, and pendingStart stays set for a later call.
            if (this.pendingStop) {
                this.pendingStop = false;
                this.fallback.a();
            } else if (this.pendingStart) {
                this.pendingStart = false;
                start();
            }
        }
    }

    public final TextView showListeningDialog() {
        Context activity = this.activity;
        VoiceSearchHelper listener = this;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(dpToPx(listener, 24), dpToPx(listener, 20), dpToPx(listener, 24), dpToPx(listener, 20));
        UiTheme uiTheme = UiTheme.INSTANCE;
        linearLayout.setBackground(uiTheme.getOverlayDrawable(activity));
        TextView textView = new TextView(activity);
        textView.setText(LocalizedStrings.getString(R.string.voice_title));
        textView.setTextSize(22.0f);
        textView.setTextColor(UiTheme.TEXT_PRIMARY);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(activity);
        textView2.setText(LocalizedStrings.getString(R.string.voice_prompt));
        textView2.setTextSize(17.0f);
        textView2.setTextColor(UiTheme.TEXT_SECONDARY);
        textView2.setPadding(0, dpToPx(listener, 18), 0, dpToPx(listener, 22));
        linearLayout.addView(textView2);
        TextView textView3 = new TextView(activity);
        textView3.setText(LocalizedStrings.getString(R.string.voice_cancel));
        textView3.setTextSize(17.0f);
        // Gravity 17 is CENTER. The layout params -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so
        // the cancel button spans the dialog's width.
        textView3.setGravity(17);
        textView3.setFocusable(true);
        textView3.setFocusableInTouchMode(true);
        textView3.setPadding(dpToPx(listener, 20), dpToPx(listener, 10), dpToPx(listener, 20), dpToPx(listener, 10));
        textView3.setTextColor(UiTheme.BACKGROUND);
        textView3.setBackground(UiTheme.createCardDrawable(uiTheme, activity, UiTheme.TEXT_PRIMARY, 0, 12));
        textView3.setOnClickListener(new ClickActionListener(4, listener));
        linearLayout.addView(textView3, new LinearLayout.LayoutParams(-1, -2));
        Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE (1) has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(linearLayout);
        dialog.setOnCancelListener(new DialogCancelListener(listener));
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is adjusted after show(). The transparent background lets the overlay
            // drawable's shape show through its corners.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The width is 58% of the screen, truncated: a 1920 px wide display gives 1113 px.
            window2.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.58f), -2);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            View decorView = window3.getDecorView();
            if (decorView != null) {
                // 4102 is IMMERSIVE_STICKY, FULLSCREEN and HIDE_NAVIGATION combined, keeping the
                // system bars hidden while the dialog is up.
                decorView.setSystemUiVisibility(4102);
            }
        }
        listener.dialog = dialog;
        // Focus starts on the cancel button, so a remote's select key closes the dialog at once.
        textView3.requestFocus();
        // Returns the prompt line, not the title, as the view start() gives to the listener.
        return textView2;
    }

    public final void onError() {
        // release() runs in both cases. Without permission, the fallback is deferred by setting
        // pendingStop, which resumePending() later consumes.
        release();
        if (((Boolean) this.permission.a()).booleanValue()) {
            this.fallback.a();
        } else {
            this.pendingStop = true;
        }
    }

    public final boolean reset() {
        // Records whether anything was active or parked before the flags are cleared. callback is
        // told FALSE only in that case, so resetting an idle helper notifies nobody, while
        // release() runs every time.
        boolean z = this.listening || this.hasError || this.pendingStart || this.pendingStop;
        this.hasError = false;
        this.pendingStart = false;
        this.pendingStop = false;
        release();
        if (z) {
            this.callback.d(Boolean.FALSE, null);
        }
        return z;
    }
}
