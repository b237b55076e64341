/*
 * Converts between referrer forms. toBundle nests a PageReferrer's fields in a Bundle under the
 * key _referrer, and toReferrer turns the host's current page into a PageReferrerData.
 */
package analytics.pageview;

import android.os.Bundle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import androidx.core.os.BundleKt;

public final class ReferrerBundles {

    /**
     * Output is {_referrer: {linkReferrer: {referrer}}} or {_referrer: {pageReferrer: {ctx,
     * referrerPage, referrerPageViewId, renderViewId}}}. Any other PageReferrer type throws
     * NoWhenBranchMatchedException.
     */
    public static Bundle toBundle(PageReferrer pageReferrer) {
        Bundle referrer = new Bundle();
        Bundle param;
        if (pageReferrer instanceof LinkReferrerData) {
            param = BundleKt.bundleOf(new Pair[]{TuplesKt.to("referrer", ((LinkReferrerData) pageReferrer).getReferrer())});
            param = BundleKt.bundleOf(new Pair[]{TuplesKt.to("linkReferrer", param)});
        } else {
            if (!(pageReferrer instanceof PageReferrerData)) {
                throw new NoWhenBranchMatchedException();
            }

            // Context and referrer page are stored as their name() strings, and the two ids are
            // stored as given.
            param = BundleKt.bundleOf(
                    TuplesKt.to("ctx", ((PageReferrerData) pageReferrer).getContext().name()),
                    TuplesKt.to("referrerPage", ((PageReferrerData) pageReferrer).getReferrerPage().name()),
                    TuplesKt.to("referrerPageViewId", ((PageReferrerData) pageReferrer).referrerPageViewId),
                    TuplesKt.to("renderViewId", ((PageReferrerData) pageReferrer).renderViewId)
            );
            param = BundleKt.bundleOf(new Pair[]{TuplesKt.to("pageReferrer", param)});
        }

        referrer.putBundle("_referrer", param);
        return referrer;
    }

    public static PageReferrerData toReferrer(AnalyticsCurrentPage currentPage) {
        // Fields map one to one: context, page name, page view id and render view id.
        return new PageReferrerData(currentPage.getCtx(), currentPage.getPageName(), currentPage.getPageViewId(), currentPage.getRenderViewId());
    }
}
