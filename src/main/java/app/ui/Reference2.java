/*
 * Immutable value holding a key, a direct string and a user id, with equality and hashing over all
 * three.
 */
package app.ui;

import strings.RegexUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Reference2 {
    public final String direct;
    public final String key;
    public final String userId;

    public Reference2(String str, String str2, String str3) {
        // Only direct is checked for null here.
        Intrinsics.checkNotNullParameter(str2, "direct");
        this.key = str;
        this.direct = str2;
        this.userId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reference2)) {
            return false;
        }
        Reference2 reference2 = (Reference2) obj;
        return Intrinsics.areEqual(this.key, reference2.key) && Intrinsics.areEqual(this.direct, reference2.direct) && Intrinsics.areEqual(this.userId, reference2.userId);
    }

    @Override
    public final int hashCode() {
        // Hash is key's hash times 31, combined with direct, then plus userId's hash, so objects
        // equal under equals hash the same.
        int iCombine = RegexUtils.combine(this.direct, this.key.hashCode() * 31, 31);
        String str = this.userId;
        return str.hashCode() + iCombine;
    }

    @Override
    public final String toString() {
        return RegexUtils.finish(RegexUtils.labeled("Reference(key=", this.key, ", direct=", this.direct, ", userId="), this.userId, ")");
    }
}
