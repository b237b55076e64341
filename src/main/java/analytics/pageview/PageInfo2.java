/*
 * Abstract page description read by the tracker; PayloadPageInfo fills everything but the context
 * from a PageData.
 */
package analytics.pageview;

import com.miroro.analytics.schema.ContextEnum;
import com.miroro.analytics.schema.PageEnum;

/**
 * Represents information about a specific page
 */
public abstract class PageInfo2 {

    public abstract PageEnum getPage();

    public abstract ContextEnum getContext();

    public abstract String getPageName();

    public abstract String getSectionName();

    public abstract String getDetailName();
}
