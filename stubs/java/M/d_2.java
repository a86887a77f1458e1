/* Stand-in for an analytics event lambda (video input format changed) under R8's renamed name. */
package M;

public final class d_2 {
    public d_2(a_2 eventTime, E.t_2 format, L.h_2 evaluation) {
    }
}
