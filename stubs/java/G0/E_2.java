/* Stand-in for the request runner SeriesAdapter is handed under the name G0.E_2 (d fetches a url for a feed context and returns the body text); the project's request executor implements it. */
package G0;

public interface E_2 {
    Object d(String url, Object context);
}
