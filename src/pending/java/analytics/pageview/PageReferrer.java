package analytics.pageview;

import com.miroro.analytics.schema.ContextEnum;

/**
 * Identifies the page and render that led to a page.
 */
public interface PageReferrer {
    public String getRenderViewId();

    public ContextEnum getContext();

    public String getPageViewId();
}
