/* Stand-in for jsoup's Element under R8's renamed name: j is its tag; u and P write the start and end tag. */
package G2;

import F2.b_2;

public class m_2 extends s {
    public final Tag j;

    public m_2(Tag tag) {
        this.j = tag;
    }

    // outerHtmlHead
    public void u(b_2 out, g_2 settings) {
        out.a('<').b(j.name).a('>');
    }

    // outerHtmlTail
    public void P(b_2 out, g_2 settings) {
        out.b("</").b(j.name).a('>');
    }

    /* jsoup's Tag: a name and option bits (c tests one). */
    public static final class Tag {
        public final String name;
        private final int options;

        public Tag(String name, int options) {
            this.name = name;
            this.options = options;
        }

        public boolean c(int option) {
            return (options & option) != 0;
        }
    }
}
