package app.series;

import java.util.Objects;

/**
 * One support channel card from the support config: a group, a tip jar or a news channel. platform
 * picks the card colour (wechat, alipay, anything else); imageUrl is the QR code, "" for none.
 */
public final class SupportEntry {
    public final String id;
    public final String title;
    public final String platform;
    public final String identifier;
    public final String description;
    public final String imageUrl;

    public SupportEntry(String id, String title, String platform, String identifier, String description, String imageUrl) {
        this.id = id;
        this.title = title;
        this.platform = platform;
        this.identifier = identifier;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportEntry)) {
            return false;
        }
        SupportEntry entry = (SupportEntry) other;
        return id.equals(entry.id) && title.equals(entry.title) && platform.equals(entry.platform)
                && identifier.equals(entry.identifier) && description.equals(entry.description) && imageUrl.equals(entry.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, platform, identifier, description, imageUrl);
    }
}
