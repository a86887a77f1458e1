package app.ui;

import android.content.SharedPreferences;

import java.util.Map;

/** Small key-value writes: string entries into a preferences file, or one whole value. */
public final class Persistence {
    public final SharedPreferences prefs;
    public final String key;

    public Persistence(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void save(SharedPreferences target, Map entries) {
        SharedPreferences.Editor editor = target.edit();
        for (Object entry : entries.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            editor.putString((String) e.getKey(), (String) e.getValue());
        }
        editor.apply();
    }

    public void write(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
