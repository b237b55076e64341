package app.detector.core;

/**
 * Stand-in for the Talbemex scanner SDK's resolved content item (vendor SDK, served by no
 * registry): the content a resolver returned for a scanned payload. Only the link is kept, which
 * is all the app reads from it.
 */
public class ContentItem {
    private final String url;

    public ContentItem(String url) {
        this.url = url;
    }

    /** The content's link, or null when the item has none. */
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ContentItem(url=" + url + ")";
    }
}
