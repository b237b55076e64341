/*
 * Page info carrying a typed payload from its subclass, with page fields copied once from a
 * PageData; a null PageData leaves all four null.
 */
package analytics.pageview;

import com.miroro.analytics.schema.PageEnum;

public abstract class PayloadPageInfo<T extends MetadataDecoder> extends PageInfo2 {
    public final PageEnum page;
    public final String pageName;
    public final String sectionName;
    public final String detailName;


    /**
     * Fields map as pageName to page, pageViewId to pageName, referrer to sectionName and
     * referrerPageViewId to detailName.
     */
    public PayloadPageInfo(PageData pageData) {
        this.page = pageData != null ? pageData.pageName : null;
        this.pageName = pageData != null ? pageData.pageViewId : null;
        this.sectionName = pageData != null ? pageData.referrer : null;
        this.detailName = pageData != null ? pageData.referrerPageViewId : null;
    }

    public abstract T getPayload();

    @Override
    public final PageEnum getPage() {
        return this.page;
    }

    @Override
    public final String getPageName() {
        return this.pageName;
    }

    @Override
    public final String getSectionName() {
        return this.sectionName;
    }

    @Override
    public final String getDetailName() {
        return this.detailName;
    }
}
