/* Stand-in for OkHttp's Protocol under R8's name i2.t_2; the builder hands the same-named okhttp3.Protocol to OkHttp. */
package i2;

public enum t_2 {
    HTTP_1_0,
    HTTP_1_1
}
