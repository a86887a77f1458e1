/*
 * Passes speech recognizer callbacks to a VoiceSearchHelper and ignores events from any recognizer
 * other than the helper's current one. Readiness and end of speech only update the status text.
 * Errors and results release the helper and then invoke its callback.
 */
package app.ui;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import app.sync.EmptyLists;
import com.lordavio.tv.R;

import java.util.ArrayList;

// Forwards speech recognition events to the owner while it is listening with this recognizer.
public final class VoiceSearchListener implements RecognitionListener {
    public final VoiceSearchHelper owner;
    public final SpeechRecognizer recognizer;
    public final TextView statusView;

    public VoiceSearchListener(VoiceSearchHelper voiceSearchHelper, SpeechRecognizer speechRecognizer, TextView textView) {
        this.owner = voiceSearchHelper;
        this.recognizer = speechRecognizer;
        this.statusView = textView;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        VoiceSearchHelper voiceSearchHelper = this.owner;
        if (voiceSearchHelper.listening && voiceSearchHelper.recognizer == this.recognizer) {
            String formattedString = LocalizedStrings.getFormattedString(R.string.voice_working);
            this.statusView.setText(formattedString);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int i) {
        VoiceSearchHelper voiceSearchHelper = this.owner;
        if (!voiceSearchHelper.listening || voiceSearchHelper.recognizer != this.recognizer) {
            return;
        }
        // Codes 6 and 7 are SpeechRecognizer.ERROR_SPEECH_TIMEOUT and ERROR_NO_MATCH. Hearing or
        // matching nothing is reported as a finished search with an empty list; any other code
        // goes to the helper's error path.
        if (i != 6 && i != 7) {
            voiceSearchHelper.onError();
            return;
        }
        if (voiceSearchHelper.listening) {
            // release runs before the callback, so the callback sees the helper already released.
            voiceSearchHelper.release();
            voiceSearchHelper.callback.invoke(Boolean.TRUE, EmptyLists.EMPTY_LIST);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        VoiceSearchHelper voiceSearchHelper = this.owner;
        if (voiceSearchHelper.listening && voiceSearchHelper.recognizer == this.recognizer) {
            String formattedString = LocalizedStrings.getFormattedString(R.string.listening);
            this.statusView.setText(formattedString);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        VoiceSearchHelper voiceSearchHelper = this.owner;
        // Unlike the other handlers, only the recognizer is checked first; the listening test
        // comes after the results are read.
        if (voiceSearchHelper.recognizer != this.recognizer) {
            return;
        }
        // A null bundle or a missing key passes null to the callback rather than an empty list.
        ArrayList stringArrayList = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (voiceSearchHelper.listening) {
            voiceSearchHelper.release();
            voiceSearchHelper.callback.invoke(Boolean.TRUE, stringArrayList);
        }
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
    }
}
