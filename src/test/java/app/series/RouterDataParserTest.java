package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import org.json.JSONObject;
import org.junit.Test;

/** Category and ranking pages carry their data as the balanced object after the _ROUTER_DATA marker. */
public class RouterDataParserTest {
    @Test
    public void takesTheBalancedObjectIgnoringBracketsInStrings() throws Exception {
        String html = "<script>window._ROUTER_DATA = {\"a\":[1,{\"b\":\"}]\\\"{\"}],\"c\":2};</script>{\"x\":1}";
        JSONObject data = RouterDataParser.extractRouterData(html);
        assertEquals(2, data.getInt("c"));
        assertEquals("}]\"{", data.getJSONArray("a").getJSONObject(1).getString("b"));
    }

    @Test
    public void failsWithoutMarkerBraceOrClose() throws Exception {
        assertFails("<html>{\"a\":1}</html>", "页面没有内容数据");
        assertFails("_ROUTER_DATA = null", "页面数据格式错误");
        assertFails("_ROUTER_DATA = {\"a\":[1,2}", "页面数据不完整");
    }

    private static void assertFails(String html, String message) throws Exception {
        try {
            RouterDataParser.extractRouterData(html);
            fail("expected " + message);
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
