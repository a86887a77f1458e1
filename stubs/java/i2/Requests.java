/* Helper of the OkHttp stand-ins (no caller names it): turns the code's request into an okhttp3.Request and back. The code's request is the project's app.ui.ClientSettings (OkHttp's Request merged by R8: JavaScriptSessionService.build() makes it with (url, method, headers, body, tags)); stand-ins may not depend on project classes, so it is read through its public fields url, method, headers and body, and made through that constructor. */
package i2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;

public final class Requests {
    private static final String PROJECT_REQUEST = "app.ui.ClientSettings";

    private Requests() {
    }

    public static okhttp3.Request toOkHttp(Object request) {
        if (request instanceof okhttp3.Request) {
            return (okhttp3.Request) request;
        }
        Object url = field(request, "url");
        okhttp3.HttpUrl okUrl = url instanceof net.HttpUrl ? ((net.HttpUrl) url).okHttp
                : url instanceof okhttp3.HttpUrl ? (okhttp3.HttpUrl) url : okhttp3.HttpUrl.get(String.valueOf(url));
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(okUrl);
        Object headers = field(request, "headers");
        if (headers instanceof net.Headers) {
            builder.headers(((net.Headers) headers).okHttp());
        } else if (headers instanceof okhttp3.Headers) {
            builder.headers((okhttp3.Headers) headers);
        }
        builder.method((String) field(request, "method"), (okhttp3.RequestBody) field(request, "body"));
        return builder.build();
    }

    /** The request as the code's interceptors see it; without the project class it stays an okhttp3.Request. */
    public static Object fromOkHttp(okhttp3.Request request) {
        okhttp3.RequestBody body = request.body();
        http.StatusLine ownBody = body == null || body instanceof http.StatusLine ? (http.StatusLine) body : new Body(body);
        try {
            Class<?> type = Class.forName(PROJECT_REQUEST);
            for (Constructor<?> constructor : type.getConstructors()) {
                if (isRequestConstructor(constructor.getParameterTypes())) {
                    return constructor.newInstance(new HttpUrl(request.url()), request.method(), new m_2(request.headers()), ownBody, Collections.emptyMap());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + PROJECT_REQUEST, e);
        }
        return request;
    }

    // (url, method, headers, body, tags): the project class has other constructors for its other roles.
    private static boolean isRequestConstructor(Class<?>[] types) {
        return types.length == 5 && types[0].isAssignableFrom(HttpUrl.class) && types[1] == String.class
                && types[2].isAssignableFrom(m_2.class) && types[3].isAssignableFrom(http.StatusLine.class)
                && types[4].isAssignableFrom(java.util.Map.class);
    }

    private static Object field(Object request, String name) {
        try {
            Field field = request.getClass().getField(name);
            return field.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a request: " + request.getClass().getName(), e);
        }
    }

    // A body OkHttp made (for example after a redirect), seen as the code's body type.
    private static final class Body extends http.StatusLine {
        private final okhttp3.RequestBody okHttp;

        Body(okhttp3.RequestBody okHttp) {
            this.okHttp = okHttp;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return okHttp.contentType();
        }

        @Override
        public long contentLength() throws java.io.IOException {
            return okHttp.contentLength();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
            okHttp.writeTo(sink);
        }
    }
}
