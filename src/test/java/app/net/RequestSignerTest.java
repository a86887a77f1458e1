package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.series.FeedContext;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each content request is signed over the URL it really sends, with the request time in seconds. */
// The JVM lets one class loader load the native signer; the job tests load it in Robolectric's, so this test runs there too.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestSignerTest {
    @Test
    public void signsTheFullUrlAndAddsTheRequestTime() {
        RequestSigner signer = new RequestSigner((kotlin.jvm.functions.Function0<Long>) () -> 1_700_000_123_456L);
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("tab_type", 16);
        query.put("query", "a b&c");

        FeedContext signed = signer.sign("https://api5-normal-sinfonlineb.fqnovel.com/reading/bookapi/search/page/v", query, null);

        assertEquals("https://api5-normal-sinfonlineb.fqnovel.com/reading/bookapi/search/page/v?tab_type=16&query=a%20b%26c", signed.url);
        assertEquals("1700000123", signed.headers.get("X-Khronos"));
        // The native side answered with at least one signature header besides the time.
        assertTrue(signed.headers.size() > 1);
    }
}
