package com.lordavio.tv;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.series.AppLanguage;

/** Drives the app as a TV user does: starts it against the stand-in server, presses remote keys, reads the screen. */
public final class Tv {
    private Tv() {}

    /**
     * Starts the stand-in server and waits until it answers. Robolectric creates LordavioApplication, whose first
     * requests (ads config, home feed) go out at once, before a test method runs: a @BeforeClass calls this first.
     */
    public static void serve() throws Exception {
        standin.StandInServer.start();
        try (java.io.InputStream in = new java.net.URL("https://localhost/__stand-in/health").openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * Starts the stand-in server, then LordavioApplication and MainActivity in English (the language the tests read),
     * lets the first screen load and waits out the splash ad, as a user does before the first key.
     */
    public static ActivityController<MainActivity> start() throws Exception {
        return start(AppLanguage.ENGLISH);
    }

    /** As start(), with this language chosen in the language menu before; null starts as a fresh install does. */
    public static ActivityController<MainActivity> start(AppLanguage language) throws Exception {
        ActivityController<MainActivity> controller = boot(language);
        for (int i = 0; i < 20 && window(controller.get()) != controller.get().getWindow().getDecorView(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            settle();
        }
        return controller;
    }

    /** Starts the stand-in server, then LordavioApplication and MainActivity in English, and lets the first screen (and the splash ad) load. */
    public static ActivityController<MainActivity> boot() throws Exception {
        return boot(AppLanguage.ENGLISH);
    }

    /** As boot(), with this language chosen before; null starts as a fresh install does. */
    public static ActivityController<MainActivity> boot(AppLanguage language) throws Exception {
        serve();
        keystore.AndroidKeyStoreProvider.install();
        // Robolectric puts its own configuration (en-US) on the Application's resources after
        // LordavioApplication.attachBaseContext gave them the app's language; a device keeps that language.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (language != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("ljl_hongguotv_language", 0).edit()
                    .putString("language", language.code).commit();
        }
        // A TV has no touch screen, so its windows are never in touch mode.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(FOCUS);
        onWifi();
        // The activity in front has window focus, as on a device (Robolectric gives it none by itself).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        Shadows.shadowOf(controller.get()).setCurrentFocus(controller.get().getWindow().getCurrentFocus());
        settle();
        return controller;
    }

    /** Robolectric's Activity.getCurrentFocus() answers only what a test set; this makes it the focused view, as on a device. */
    private static final Application.ActivityLifecycleCallbacks FOCUS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            activity.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalFocusChangeListener((old, now) -> Shadows.shadowOf(activity).setCurrentFocus(now));
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    /**
     * A TV is on Wi-Fi: the active network is a connected, validated, unmetered Wi-Fi with internet, where
     * Robolectric's default is a metered cellular one with no capabilities. Its link carries this machine's own
     * interface addresses, as a TV's Wi-Fi carries the TV's (the LAN transfer offers the first private IPv4 of them).
     */
    static void onWifi() throws SocketException {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = Shadows.shadowOf(connectivity);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED}) {
            Shadows.shadowOf(capabilities).addCapability(capability);
        }
        shadow.setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        LinkProperties link = new LinkProperties();
        for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (nic.isUp() && !nic.isLoopback()) {
                nic.getInterfaceAddresses().forEach(address -> link.addLinkAddress(new LinkAddress(address)));
            }
        }
        shadow.setLinkProperties(connectivity.getActiveNetwork(), link);
    }

    /**
     * The root view of the window a remote's key goes to: the top window that takes keys (a dialog or menu when
     * one shows), else the activity's.
     */
    static View window(MainActivity activity) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getVisibility() == View.VISIBLE && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return root;
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** Lets the main looper and the app's background work (network, disk) settle. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (i >= 6 && Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /**
     * One press of a remote key, sent to the window that has focus (a dialog when one shows). A direction key that
     * no view takes moves the focus, as the window's input stage does on a device.
     */
    public static void press(MainActivity activity, int keyCode) throws InterruptedException {
        View window = window(activity);
        long now = SystemClock.uptimeMillis();
        boolean taken = window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = window.findFocus();
        if (!taken && direction != 0 && focused != null) {
            View next = focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
        settle();
    }

    /** Moves the focus to the visible view of the focused window showing this text and presses CENTER on it. */
    public static void select(MainActivity activity, String text) throws InterruptedException {
        View view = find(window(activity), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(activity));
        }
        View target = view;
        while (!target.isFocusable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Settles until a visible text contains this, up to about ten seconds. */
    public static boolean waitFor(MainActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            if (find(activity.getWindow().getDecorView(), text) != null) {
                return true;
            }
            settle();
        }
        return false;
    }

    /** The visible texts on screen, in layout order. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
