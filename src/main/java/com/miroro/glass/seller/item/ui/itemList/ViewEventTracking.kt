package com.miroro.glass.seller.item.ui.itemList

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry

/**
 * Tracks a click-like event named [trackerName] on this view through the platform page tracker;
 * [configure] adds the event's parameters.
 */
internal fun View.trackViewEvent(trackerName: String, configure: (EventParamsBuilder) -> Unit) {
    ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(this, trackerName, configure)
}

/** Binds the screen's page-view tracking ([configure] fills the page event) to this fragment. */
internal fun androidx.fragment.app.Fragment.trackFragmentEvents(configure: (analytics.pageview.PageEventTracker) -> Unit) {
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, configure)
}

/** The page's analytics data: its page name, which item clicks and tab events carry. */
internal val com.miroro.glass.seller.common.shared.ui.SellerCommonFragment.analyticsData: Map<String, String>
    get() = pageParams()
