/* Stand-in for Play services' Api.Client under R8's renamed name f1.c_2: callers only pass it. */
package f1;

public interface c_2 {
}
