package controls

import analytics.pageview.AnalyticsPageData
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment

/**
 * Reports a page view of [fragment] under its page name when built; screens build one where their
 * siblings call trackPageView themselves (on resume, or once their view exists).
 */
class FragmentControls(fragment: SellerCommonFragment) {
    init {
        fragment.trackPageView(AnalyticsPageData(fragment.pageName()))
    }
}
