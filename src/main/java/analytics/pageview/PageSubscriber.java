package analytics.pageview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lets a page-view scope receive page data and stop listening.
 */
public interface PageSubscriber extends LayoutWatcher {
    /**
     * Stops delivery to observers.
     */
    void release();

    void observe(Function1<? super AnalyticsPageData, Unit> callback);

    /**
     * The tracking form of the params listener: the block fills the page's event params each time
     * the page is tracked.
     */
    default void track(Function1<? super EventParamsBuilder, Unit> params) {
        setListener(params);
    }

    /** The same params listener under the name the OTP screens give it. */
    default void subscribe(Function1<? super EventParamsBuilder, Unit> params) {
        setListener(params);
    }
}
