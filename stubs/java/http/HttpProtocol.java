/* Stand-in for OkHttp's Protocol under the code's name http.HttpProtocol; the builder hands the same-named okhttp3.Protocol to OkHttp. */
package http;

public enum HttpProtocol {
    HTTP_1_1
}
