/* Stand-in for androidx.media3.common.Format under R8's renamed names: built from E.s; a() copies it back into a builder, s is the subsample offset. */
package E;

import java.util.List;

public final class t_2 {
    public final String language;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int accessibilityChannel;
    public final List<?> initializationData;
    public final long s;

    public t_2(s builder) {
        language = builder.d;
        containerMimeType = builder.l;
        sampleMimeType = builder.m;
        accessibilityChannel = builder.J;
        initializationData = builder.p;
        s = builder.r;
    }

    /** buildUpon(). */
    public s a() {
        s builder = new s();
        builder.d = language;
        builder.l = containerMimeType;
        builder.m = sampleMimeType;
        builder.J = accessibilityChannel;
        builder.p = initializationData;
        builder.r = s;
        return builder;
    }
}
