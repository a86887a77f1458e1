package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import org.junit.Test;

/** How the passport and account answers are read: the code decides between success, session end, check and refusal. */
public class AccountResponseTest {
    private static WireResponse body(String json) {
        return new WireResponse(json, "", Collections.emptyList());
    }

    @Test
    public void successGivesTheData() throws Exception {
        assertEquals(60, SeriesAdapter.unwrapResponse(body("{\"message\":\"success\",\"data\":{\"retry_time\":60}}")).getInt("retry_time"));
    }

    @Test
    public void refusalsByCode() {
        // A wrong code: the server's refusal, with its code.
        AccountServiceException refused = assertThrows(AccountServiceException.class, () -> SeriesAdapter.unwrapResponse(
                body("{\"message\":\"error\",\"data\":{\"error_code\":1202,\"description\":\"x\"}}")));
        assertEquals(1202, refused.statusCode);
        // An ended session.
        assertThrows(AuthException.class, () -> SeriesAdapter.unwrapResponse(body("{\"code\":1001,\"message\":\"session expired\"}")));
        // Code 0 with an "error" message is no success.
        assertThrows(AccountServiceException.class, () -> SeriesAdapter.unwrapResponse(body("{\"code\":0,\"message\":\"error\"}")));
        // A security check fails the call even with code 0.
        assertThrows(LoadException.class, () -> SeriesAdapter.unwrapResponse(
                body("{\"message\":\"success\",\"data\":{\"verify_ticket\":\"t\"}}")));
    }
}
