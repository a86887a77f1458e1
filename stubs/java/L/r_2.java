/* Stand-in for androidx.media3.exoplayer.ExoPlayer.Builder under R8's renamed names: f is the load control supplier, w whether a() has run, a() builds the player. */
package L;

import android.content.Context;

public final class r_2 {
    private final Context context;
    private final q_2 mediaSourceFactorySupplier;
    /** The load control supplier (the stand-in player buffers the whole item, so it is only kept). */
    public o_2 f;
    /** buildCalled: a builder builds one player. */
    public boolean w;

    public r_2(Context context, l_2 renderersFactory) {
        this.context = context;
        this.mediaSourceFactorySupplier = new q_2(context, 1);
    }

    public r_2(Context context, q_2 renderersFactorySupplier, q_2 mediaSourceFactorySupplier) {
        this.context = context;
        this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
    }

    /** build(). */
    public H_2 a() {
        H.a_2.i(!w);
        w = true;
        return new H_2(context, (S.V_2) mediaSourceFactorySupplier.get());
    }
}
