/* Stand-in for androidx.media3.exoplayer.source.MediaSource.MediaPeriodId under R8's renamed name: a is the period uid. */
package S;

public final class B_2 {
    public final Object a;

    public B_2(Object periodUid) {
        this.a = periodUid;
    }
}
