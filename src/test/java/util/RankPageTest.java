package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.series.CatalogPage;
import app.series.SeriesInfo;

import java.io.IOException;

import org.junit.Test;

/** The comic ranking page the home catalog pages through: its items and whether a next page exists. */
public class RankPageTest {
    private static String page(int pageNum, String nav) {
        return "<html><body><main>"
                + "<article aria-labelledby=\"rank-title-11\"><h3 id=\"rank-title-11\">One</h3><p class=\"metrics-c\">9万热度</p></article>"
                + "<article aria-labelledby=\"rank-title-12\"><h3 id=\"rank-title-12\">Two</h3></article>"
                + "<article aria-labelledby=\"rank-title-11\"><h3 id=\"rank-title-11\">One again</h3></article>"
                + "</main>" + nav
                + "<script>window._ROUTER_DATA = {\"loaderData\":{\"rank_hot-comic-drama/page\":{\"rankKey\":\"comic\",\"pageNum\":" + pageNum + "}}};</script>"
                + "</body></html>";
    }

    private static String nav(int current, int last) {
        StringBuilder html = new StringBuilder("<nav aria-label=\"榜单分页\">");
        for (int i = 1; i <= last; i++) {
            html.append("<a href=\"?page=").append(i).append("\"").append(i == current ? " aria-current=\"page\"" : "").append(">").append(i).append("</a>");
        }
        return html.append("</nav>").toString();
    }

    private static CatalogPage parse(String html, int n) throws Exception {
        return CommonUtils.parseRankPage(CommonUtils.parseHtmlDocument(html), html, n);
    }

    @Test
    public void aPageBelowTheLastLinkedOneHasMore() throws Exception {
        CatalogPage first = parse(page(1, nav(1, 2)), 1);
        assertEquals(2, first.items.size());
        assertEquals("11", ((SeriesInfo) first.items.get(0)).id);
        assertEquals("One", ((SeriesInfo) first.items.get(0)).title);
        assertTrue(first.hasMore);
        assertFalse(parse(page(2, nav(2, 2)), 2).hasMore);
    }

    @Test
    public void aPageOtherThanTheOneAskedForIsAnError() throws Exception {
        for (String html : new String[]{page(1, nav(1, 2)), page(2, nav(1, 2)), page(2, "")}) {
            try {
                parse(html, 2);
                fail("accepted " + html);
            } catch (IOException expected) {
                // the catalog shows its error state
            }
        }
    }
}
