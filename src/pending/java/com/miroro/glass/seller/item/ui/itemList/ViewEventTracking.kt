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
