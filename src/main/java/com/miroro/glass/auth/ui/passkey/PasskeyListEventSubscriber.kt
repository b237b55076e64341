/*
 * When invoked, registers the list fragment's page-view tracker with the given page subscriber.
 */
package com.miroro.glass.auth.ui.passkey

import analytics.pageview.PageSubscriber
import analytics.pageview.observe

class PasskeyListEventSubscriber(private val fragment: PasskeyListFragment) : (PageSubscriber) -> Unit {
  override fun invoke(subscriber: PageSubscriber) {
    subscriber.observe(PasskeyListPageViewTracker(fragment))
  }
}
