/*
 * Configures a page subscriber: it adds the given pairs as analytics parameters and observes page
 * data so the sign-in fragment tracks its page.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.PageSubscriber
import kotlin.Pair
import kotlin.Unit

class NavigationConfigurator(val fragment: SignInOrCreatePasswordFragment, val pairs: Array<Pair<String, Any?>>) : Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(AnalyticsPairsAction(pairs))
        subscriber.observe(SignInNavigationCallback(fragment))
    }
}
