/*
 * Bundles everything a backup carries: favorites, history, likes and watch-later lists, watched
 * and hidden sets, saved searches and one BackupSettings. Every field is final and null-checked in
 * the constructor, so equals, hashCode and toString dereference each field without guards. copy
 * derives a changed instance by swapping the three list fields while sharing every other reference
 * with the source.
 */
package app.series;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BackupData {
    public final List favorites;
    public final List history;
    public final Set watched;
    public final List searches;
    public final BackupSettings settings;
    public final List later;
    public final Set hidden;
    public final List likes;

    /**
     * Each of the eight Kotlin checks throws on null and names the parameter, so a failed build
     * says which part was missing; the collections are stored as given rather than copied.
     */
    public BackupData(List favorites, List history, Set watched, List searches, BackupSettings settings, List later, Set hidden, List likes) {
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(watched, "watched");
        Intrinsics.checkNotNullParameter(searches, "searches");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(later, "later");
        Intrinsics.checkNotNullParameter(hidden, "hidden");
        Intrinsics.checkNotNullParameter(likes, "likes");
        this.favorites = favorites;
        this.history = history;
        this.watched = watched;
        this.searches = searches;
        this.settings = settings;
        this.later = later;
        this.hidden = hidden;
        this.likes = likes;
    }

    /**
     * Replaces favorites, history and likes and reuses the source's other five fields by
     * reference. The three new lists are null-checked by the constructor rather than here, so a
     * null still fails with its parameter name.
     */
    public static BackupData copy(BackupData backupData, List favorites, List history, List likes) {
        Set set = backupData.watched;
        List searches = backupData.searches;
        BackupSettings backupSettings = backupData.settings;
        List later = backupData.later;
        Set hidden = backupData.hidden;
        backupData.getClass();
        Intrinsics.checkNotNullParameter(set, "watched");
        Intrinsics.checkNotNullParameter(searches, "searches");
        Intrinsics.checkNotNullParameter(backupSettings, "settings");
        Intrinsics.checkNotNullParameter(later, "later");
        Intrinsics.checkNotNullParameter(hidden, "hidden");
        return new BackupData(favorites, history, set, searches, backupSettings, later, hidden, likes);
    }

    /**
     * Compares the eight fields in declaration order with Intrinsics.areEqual, so two backups
     * holding equal but distinct collections count as equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupData)) {
            return false;
        }
        BackupData backupData = (BackupData) obj;
        if (!Intrinsics.areEqual(this.favorites, backupData.favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.history, backupData.history)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watched, backupData.watched)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searches, backupData.searches)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, backupData.settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.later, backupData.later)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hidden, backupData.hidden)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.likes, backupData.likes)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before each
        // addition, over the same fields equals compares. If only favorites differ, the hashes
        // differ by 31^7 times the difference in favorites hashes, modulo 2^32.
        return this.likes.hashCode() + ((this.hidden.hashCode() + ((this.later.hashCode() + ((this.settings.hashCode() + ((this.searches.hashCode() + ((this.watched.hashCode() + ((this.history.hashCode() + (this.favorites.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "BackupData(favorites=" + this.favorites + ", history=" + this.history + ", watched=" + this.watched + ", searches=" + this.searches + ", settings=" + this.settings + ", later=" + this.later + ", hidden=" + this.hidden + ", likes=" + this.likes + ')';
    }
}
