package app.ui;

import android.content.SharedPreferences;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A DebouncedWriteQueue writer, chosen by kind: 3 writes a batch of cached preference values
 * (AccountStore's cache: PreferenceKey to value, null to remove) into their preferences, one
 * commit per preferences file, and says whether every commit went through.
 */
public final class WriteQueueTask implements X1.l_2 {
    public final int kind;

    public WriteQueueTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object batch) {
        Map editors = new IdentityHashMap();
        Iterator it = ((Map) batch).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            PreferenceKey key = (PreferenceKey) entry.getKey();
            SharedPreferences.Editor editor = (SharedPreferences.Editor) editors.get(key.preferences);
            if (editor == null) {
                editor = key.preferences.edit();
                editors.put(key.preferences, editor);
            }
            Object value = entry.getValue();
            if (value == null) {
                editor.remove(key.name);
            } else {
                editor.putString(key.name, value.toString());
            }
        }
        boolean written = true;
        for (Object editor : editors.values()) {
            written &= ((SharedPreferences.Editor) editor).commit();
        }
        return Boolean.valueOf(written);
    }
}
