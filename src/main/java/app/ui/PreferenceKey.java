/*
 * Value key pairing a SharedPreferences instance with an entry name. Two keys are equal when both
 * the preferences and the name are equal, and hashCode combines the same two fields, so keys can
 * serve as map or set keys. The name must be non-null, which the constructor checks.
 */
package app.ui;

import android.content.SharedPreferences;

public final class PreferenceKey {
    public final SharedPreferences preferences;
    public final String name;

    public PreferenceKey(SharedPreferences sharedPreferences, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.preferences = sharedPreferences;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferenceKey)) {
            return false;
        }
        PreferenceKey preferenceKey = (PreferenceKey) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.preferences, preferenceKey.preferences) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, preferenceKey.name);
    }

    @Override
    public final int hashCode() {
        // Hash is name.hashCode() plus 31 times preferences.hashCode(), so keys with the same name
        // in different preferences usually hash apart.
        return this.name.hashCode() + (this.preferences.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(preferences=" + this.preferences + ", name=" + this.name + ")";
    }
}
