/* Stand-in for jsoup's Parser under R8's renamed name: the tree builder, its settings, error list and tag set. */
package parser;

import java.util.function.Function;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

public final class TreeConfig {
    public final Sink builder;
    public final ParseSettings settings;
    public final ParseErrorList errors;

    public TreeConfig(Sink builder) {
        this.builder = builder;
        this.settings = ParseSettings.htmlDefault;
        this.errors = ParseErrorList.noTracking();
    }

    // Tag lookup by name under these settings (jsoup's tag table).
    public Function<String, Tag> tagSet() {
        return name -> Tag.valueOf(name, settings);
    }
}
