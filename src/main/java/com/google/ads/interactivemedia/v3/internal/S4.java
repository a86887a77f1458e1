package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AtomicFile;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.series.AccountIdentity;
import app.series.AccountSession;
import app.series.CrashContext;
import app.series.DanmakuMode;
import app.series.DanmakuStyle;
import app.ui.AccountStore;
import app.ui.ClientSettings;
import app.ui.LocalizedStrings;
import app.ui.MenuOptionAction;
import app.ui.ReaderTask;

/**
 * App code that R8 merged under this IMA name. Built from a Context it is the player settings and
 * login-session store: danmaku mode and style in preferences (h) and the signed-in session in
 * the encrypted account file. Built from a number it is one of several small holders whose value
 * is h: the crash context (6), the recent playback-error reports (8), a pending key (9), a web
 * message port (15) or a bridge target (17, 18, 24); the network callback also keeps the latest
 * capabilities in h.
 */
public final class S4 implements T0.b_2 {
    private static final String PREFS = "ljl_tv_player_settings";
    private static final String SESSION_FILE = "session-v1";

    public final int kind;
    public Object h;
    // The crash monitor's store is also read under this name; it is the same reference as h.
    public Object holder;
    // The encrypted session file; only the Context-built store has one.
    public final AccountStore session;

    public S4(Context context) {
        this.kind = 0;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.h = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.session = new AccountStore(app, SESSION_FILE);
    }

    public S4(int kind) {
        this.kind = kind;
        this.session = null;
        switch (kind) {
            case 6:
                // Crash breadcrumbs start on the startup screen until the first screen reports.
                this.h = new AtomicReference<>(new CrashContext(3));
                this.holder = this.h;
                break;
            case 8:
                // Insertion order lets the reporter drop the oldest entries first.
                this.h = new LinkedHashMap<String, Object>();
                break;
            default:
                this.h = null;
                break;
        }
    }

    public S4(int kind, boolean unused) {
        this.kind = kind;
        this.session = null;
        this.h = null;
    }

    public S4(int kind, Object value) {
        this.kind = kind;
        this.session = null;
        this.h = value;
    }

    // ---- danmaku settings ----

    /** The stored danmaku mode; a missing or unknown name reads as FULL. */
    public DanmakuMode r() {
        String name = prefs().getString("danmaku_mode", null);
        if (name != null) {
            for (DanmakuMode mode : DanmakuMode.values()) {
                if (mode.name().equals(name)) {
                    return mode;
                }
            }
        }
        return DanmakuMode.FULL;
    }

    /** The stored danmaku style, with any value off its step list replaced by the default. */
    public DanmakuStyle s() {
        SharedPreferences p = prefs();
        DanmakuStyle stored = new DanmakuStyle(p.getInt("danmaku_transparency", 0), p.getFloat("danmaku_speed", 1.0f),
                p.getString("danmaku_color", "multi"), p.getInt("danmaku_density", 65));
        return stored.sanitized();
    }

    /** Stores the style as given; s() sanitises on the way back. */
    public void z(DanmakuStyle style) {
        prefs().edit()
                .putInt("danmaku_transparency", style.transparency)
                .putFloat("danmaku_speed", style.speed)
                .putString("danmaku_color", style.color)
                .putInt("danmaku_density", style.density)
                .apply();
    }

    /** The label a menu shows for a mode, in the current language. */
    public static String w(DanmakuMode mode) {
        switch (mode) {
            case OFF:
                return LocalizedStrings.resolve("\u5173\u95ed");
            case HALF:
                return LocalizedStrings.resolve("\u534a\u5c4f");
            default:
                return LocalizedStrings.resolve("\u5168\u5c4f");
        }
    }

    /**
     * Opens the danmaku settings menu on the TV toolkit, anchored at the given view: one row per
     * setting with its current value (ReaderTask 1), all in the current language. Picking a row opens
     * that setting's choices; onChanged runs after a choice is stored, and the menu stays open
     * showing the new values.
     */
    public void q(Object tools, View anchor, X1.a_2 onChanged) {
        ClientSettings menu = (ClientSettings) tools;
        ArrayList<String> colorLabels = new ArrayList<>();
        for (String label : COLOR_LABELS) {
            colorLabels.add(LocalizedStrings.resolve(label));
        }
        ArrayList<String> densityLabels = new ArrayList<>();
        for (String label : DENSITY_LABELS) {
            densityLabels.add(LocalizedStrings.resolve(label));
        }
        functions.Action done = new functions.Action() {
            @Override
            public Object invoke() {
                return onChanged.a();
            }
        };
        // Mask 8: no row is marked.
        ClientSettings.showMenu(menu, LocalizedStrings.resolve("\u5f39\u5e55\u8bbe\u7f6e"), new ReaderTask(this, colorLabels, densityLabels, 1),
                anchor, -1, new MenuOptionAction(menu, this, anchor, colorLabels, densityLabels, done), 8);
    }

    // Parallel to DanmakuStyle.COLOR_NAMES and DanmakuStyle.DENSITY_STEPS.
    private static final List<String> COLOR_LABELS = List.of("\u767d\u8272", "\u9ec4\u8272", "\u84dd\u8272",
            "\u8584\u8377\u7eff", "\u7c89\u8272", "\u591a\u5f69");
    private static final List<String> DENSITY_LABELS = List.of("\u7a00\u758f", "\u9002\u4e2d", "\u5bc6\u96c6");

    private SharedPreferences prefs() {
        return (SharedPreferences) h;
    }

    // ---- login session ----

    /** The stored session, or null when nobody is signed in. A damaged file throws. */
    public AccountSession v() {
        synchronized (AccountStore.Companion.getLock()) {
            String json = session.readCredentials();
            if (json == null) {
                return null;
            }
            try {
                JSONObject root = new JSONObject(json);
                JSONObject user = root.optJSONObject("user");
                AccountIdentity identity = user == null ? null
                        : new AccountIdentity(user.getString("userId"), user.getString("name"), user.optString("avatarUrl", ""));
                return new AccountSession(identity, root.getString("cookie"), root.getString("token"), root.getLong("expiresAt"),
                        root.getBoolean("loggedIn"), root.getString("phone"), root.getString("uuid"), root.getString("loginType"));
            } catch (JSONException e) {
                throw new IllegalArgumentException("Stored session is unreadable", e);
            }
        }
    }

    /** Stores the session; null signs out by deleting the file. */
    public void y(AccountSession value) {
        synchronized (AccountStore.Companion.getLock()) {
            if (value == null) {
                ((AtomicFile) session.storage).delete();
                return;
            }
            try {
                JSONObject root = new JSONObject()
                        .put("cookie", value.cookie)
                        .put("token", value.token)
                        .put("expiresAt", value.expiresAt)
                        .put("loggedIn", value.loggedIn)
                        .put("phone", value.phone)
                        .put("uuid", value.uuid)
                        .put("loginType", value.loginType);
                AccountIdentity user = value.user;
                if (user != null) {
                    root.put("user", new JSONObject().put("userId", user.userId).put("name", user.name).put("avatarUrl", user.avatarUrl));
                }
                session.writeCredentials(root.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- device-link queue state (h is the stored JSON object) ----

    /**
     * The registry refused the entry sent as label (409) and named its current revision, value:
     * that entry is rebased on it, and entries queued later start from it.
     */
    public void x(Long value, String label) {
        try {
            JSONObject state = (JSONObject) h;
            state.put("revision", value.longValue());
            JSONArray queue = state.optJSONArray("queue");
            for (int i = 0; queue != null && i < queue.length(); i++) {
                JSONObject entry = queue.optJSONObject(i);
                if (entry != null && entry.toString().equals(label)) {
                    entry.put("revision", value.longValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- web message listener (kind 18 forwards to its bridge target) ----

    @Override
    public void n(G1.b_2 message) {
        if (h instanceof T0.b_2) {
            ((T0.b_2) h).n(message);
        }
    }
}
