/*
 * Returns the union of "act", "ets", the owner's device keys and its pending keys, with duplicates
 * collapsed.
 */
package app.analytics2

import analytics.AnalyticsTracker

class MergedSetsFactory(private val owner: AnalyticsTracker) : () -> Set<String> {
  override fun invoke() = (setOf("act", "ets") + (owner.deviceLazy.value as Set<String>) + (owner.pendingLazy.value as Set<String>))
}
