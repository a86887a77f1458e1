/*
 * Immutable value holding a measured text width, the likes label with its width and an avatar
 * reference, compared and hashed field by field.
 */
package app.ui;

public final class MeasuredText {
    public final float textWidth;
    public final float likesWidth;
    public final String likes;
    public final Reference2 avatar;

    public MeasuredText(float textWidth, float likesWidth, String likes, Reference2 avatar) {
        this.textWidth = textWidth;
        this.likesWidth = likesWidth;
        this.likes = likes;
        this.avatar = avatar;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasuredText)) {
            return false;
        }
        MeasuredText position = (MeasuredText) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f;
        // likes and avatar compare with null-safe equality.
        if (Float.compare(this.textWidth, position.textWidth) != 0) {
            return false;
        }
        if (Float.compare(this.likesWidth, position.likesWidth) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.likes, position.likes)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, position.avatar)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = Float.hashCode(this.textWidth);
        int result_1 = result * 31;
        int result_0 = result_1 + Float.hashCode(this.likesWidth);
        result_0 = result_0 * 31;
        result_0 = M0.RegexUtils.d(this.likes, result_0, 31);
        // A null avatar adds 0, so objects equal with null avatars hash alike.
        int result_2 = this.avatar == null ? 0 : this.avatar.hashCode();
        return result_0 + result_2;
    }

    public final String toString() {
        return "Measured(textWidth=" + this.textWidth + ", likesWidth=" + this.likesWidth + ", likes=" + this.likes + ", avatar=" + this.avatar + ")";
    }
}
