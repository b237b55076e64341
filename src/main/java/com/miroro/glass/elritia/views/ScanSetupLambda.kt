/*
 * Registers a ScanStateLambda for this fragment as the subscriber's parameter observer, and calls
 * release only after the observer is attached.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.observe
import analytics.pageview.PageSubscriber

class ScanSetupLambda(private val fragment: ElriTiaFragment) : (PageSubscriber) -> Unit {
  override fun invoke(subscriber: PageSubscriber) {
    subscriber.observe(ScanStateLambda(fragment))
    subscriber.release()
  }
}
