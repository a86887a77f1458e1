package com.lordavio.tv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): boots the app as a TV user runs it, against the stand-in server, then reads remote
 * keys from standard input (DPAD_UP ... BACK, MENU, digits, text:<words> for the focused field, or voice:<words>
 * spoken to a listening voice search), each sent to the window that has focus (a dialog when one shows). After each
 * line it prints the screen's visible texts, each dialog's, a new toast's and the focused view, and writes a PNG to
 * target/screens/. The microphone is the platform's SpeechRecognizer under Robolectric's shadow: voice:<words> hands
 * the words to it as what it heard, and the start allows the microphone when the app asks.
 * Not a test (surefire doesn't pick this name); run by ./start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TvRemote {
    @BeforeClass
    public static void serve() throws Exception {
        Tv.serve();
    }

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Tv.boot(null);
        MainActivity activity = controller.get();
        File screens = new File("target/screens");
        screens.mkdirs();
        int step = 0;
        show(activity, new File(screens, String.format("%03d-start.png", step)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            step++;
            if (line.startsWith("text:")) {
                View focused = Tv.window(activity).findFocus();
                if (focused instanceof EditText) {
                    ((EditText) focused).append(line.substring(5));
                } else {
                    System.out.println("(no text field has focus)");
                }
                Tv.settle();
            } else if (line.startsWith("voice:")) {
                android.speech.SpeechRecognizer listening = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
                if (listening == null) {
                    System.out.println("(no voice search is listening)");
                } else {
                    org.robolectric.shadows.ShadowSpeechRecognizer microphone = org.robolectric.Shadows.shadowOf(listening);
                    android.os.Bundle heard = new android.os.Bundle();
                    heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION,
                            new java.util.ArrayList<>(java.util.Arrays.asList(line.substring(6))));
                    microphone.triggerOnReadyForSpeech(new android.os.Bundle());
                    microphone.triggerOnEndOfSpeech();
                    microphone.triggerOnResults(heard);
                }
                Tv.settle();
            } else {
                int code = KeyEvent.keyCodeFromString(line.startsWith("KEYCODE_") ? line : "KEYCODE_" + line);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    System.out.println("(unknown key " + line + ")");
                    continue;
                }
                Tv.press(activity, code);
                allowMicrophone(activity);
            }
            // A language switch recreates the activity.
            activity = controller.get();
            System.out.println("> " + line);
            show(activity, new File(screens, String.format("%03d.png", step)));
            if (activity.isFinishing()) {
                System.out.println("(the app finished)");
                break;
            }
        }
        controller.pause().stop().destroy();
    }

    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    // The first voice search asks for the microphone; the user allows it.
    private static void allowMicrophone(MainActivity activity) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] allowed = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
            System.out.println("(allowed: " + String.join(", ", asked.requestedPermissions) + ")");
            Tv.settle();
        }
    }

    /** Toasts shown so far; a new one is printed once, after the key that made it. */
    private static int toasts;

    /** Prints the activity's texts, then each window over it (dialogs, menus), a new toast, and the focus of the window keys go to. */
    static void show(MainActivity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(String.join(" | ", Tv.texts(activity)));
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.removeIf(window -> window == root || window.getVisibility() != View.VISIBLE);
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            Tv.collect(window, texts);
            System.out.println("dialog: " + String.join(" | ", texts));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View focused = Tv.window(activity).findFocus();
        System.out.println("focus: " + (focused == null ? "none" : describe(focused)));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            // Windows over the activity, centred as a dialog's window is.
            for (View window : windows) {
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getPath());
        }
    }

    static String describe(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + text;
    }
}
