/* Stand-in for androidx.media3.common.AudioAttributes: the content type the player is told about (it plays no sound). */
package androidx.media3.common;

public class AudioAttributes {
    protected AudioAttributes(int contentType) {
    }

    public static final class Builder {
        private int contentType;

        public Builder setContentType(int contentType) {
            return this;
        }

        public AudioAttributes build() {
            return new E.e_2(contentType);
        }
    }
}
