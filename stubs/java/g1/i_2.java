/* Stand-in for Play services' connection callbacks bundle under R8's renamed name g1.i_2: both listener roles. */
package g1;

public interface i_2 extends f1.g_2, f1.h_2 {
}
