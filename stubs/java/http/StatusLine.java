/* Stand-in for OkHttp's RequestBody under the code's name http.StatusLine (what JavaScriptSessionService.method takes): it is an okhttp3.RequestBody, so it goes out as is. */
package http;

public abstract class StatusLine extends okhttp3.RequestBody {
}
