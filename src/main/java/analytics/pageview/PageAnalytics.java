package analytics.pageview;

/**
 * What the page tracker knows of the page a view sits on: the page's name (overlayName), its
 * context, the name of the decoder of its payload (null for plain page data) and its page name.
 */
public final class PageAnalytics {
    public final String overlayName;
    public final String context;
    public final String decoderName;
    public final String pageName;

    public PageAnalytics(String overlayName, String context, String decoderName, String pageName) {
        this.overlayName = overlayName;
        this.context = context;
        this.decoderName = decoderName;
        this.pageName = pageName;
    }
}
