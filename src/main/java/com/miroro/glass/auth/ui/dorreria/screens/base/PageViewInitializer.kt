package com.miroro.glass.auth.ui.dorreria.screens.base

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageSubscriber

/**
 * Page view block of a cohort form's status screen, built by
 * [BaseCohortFormFragment.launchStatusScreen]: the page view's event carries [params], the form's
 * custom params followed by the loading view's.
 */
internal class PageViewInitializer(
    fragment: BaseCohortFormFragment,
    private val params: Array<Pair<String, Any?>>,
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener { builder: EventParamsBuilder -> builder.addPairs(*params) }
    }
}
