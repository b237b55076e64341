package screen

import analytics.pageview.AnalyticsPageData
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment

/**
 * A seller screen's resume: reports its page view under its page name, as the seller screens do on
 * every resume, so returning to the screen counts as a new page view.
 */
class FragmentResumeHandler(fragment: SellerCommonFragment) {
    init {
        fragment.trackPageView(AnalyticsPageData(fragment.pageName()))
    }
}
