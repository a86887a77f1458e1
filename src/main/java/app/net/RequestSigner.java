package app.net;

import app.series.FeedContext;

import com.lordavio.tv.algorithm.NativeAlgorithmEngine;
import com.lordavio.tv.core.AlgorithmPrimitives;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs each content API request. The query goes into the URL; the native algorithm library sees
 * the query, the URL and the body and answers with the signature headers, which are sent together
 * with the request time. Signing covers exactly what is sent, so nothing may change afterwards.
 */
public final class RequestSigner {
    // Names the operation for the native side: the request headers of one content request.
    private static final byte[] FIELD = "request_headers".getBytes(StandardCharsets.UTF_8);

    // A Kotlin Function0 giving epoch milliseconds (the renamed function types extend it).
    private final Object clock;
    // The byte operations the native code calls back into; it keeps only a SecureRandom.
    private final AlgorithmPrimitives primitives = new AlgorithmPrimitives();

    public RequestSigner(Object clock) {
        this.clock = clock;
    }

    /**
     * The URL with the query appended (in map order, form-encoded by OkHttp), and the headers to add:
     * the signature headers and X-Khronos, the request time in seconds. body is null for a GET.
     */
    public FeedContext sign(String url, Map query, byte[] body) {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder builder = base.newBuilder();
        JSONObject data = new JSONObject();
        try {
            if (query != null) {
                for (Object item : query.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = String.valueOf(entry.getKey());
                    String value = String.valueOf(entry.getValue());
                    builder.addQueryParameter(key, value);
                    data.put(key, value);
                }
            }
            HttpUrl full = builder.build();
            byte[] answer = NativeAlgorithmEngine.evaluate(FIELD, data.toString().getBytes(StandardCharsets.UTF_8), full.toString(),
                    body == null ? new byte[0] : body, primitives);
            if (answer == null) {
                throw new IllegalStateException("request signing gave no answer");
            }
            JSONObject signed = new JSONObject(new String(answer, StandardCharsets.UTF_8));
            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
            for (Iterator<String> keys = signed.keys(); keys.hasNext();) {
                String name = keys.next();
                headers.put(name, signed.getString(name));
            }
            headers.put("X-Khronos", String.valueOf(now() / 1000));
            return new FeedContext(full.toString(), headers, body);
        } catch (JSONException e) {
            throw new IllegalStateException("request signing answered malformed JSON", e);
        }
    }

    private long now() {
        if (clock instanceof Function0) {
            Object value = ((Function0) clock).invoke();
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        }
        return System.currentTimeMillis();
    }
}
