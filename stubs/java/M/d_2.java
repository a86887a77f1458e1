/* Stand-in for an analytics event lambda (video input format changed) under R8's renamed name. */
package M;

public final class d_2 {
    public final a_2 eventTime;
    public final E.t_2 format;
    public final L.h_2 evaluation;

    public d_2(a_2 eventTime, E.t_2 format, L.h_2 evaluation) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }
}
