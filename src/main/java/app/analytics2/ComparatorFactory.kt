/*
 * Builds a FilterOrderComparator in which, after "act", the owner's pending keys sort first and
 * device keys sort last.
 */
package app.analytics2

import analytics.AnalyticsTracker

class ComparatorFactory(private val owner: AnalyticsTracker) : () -> Comparator<String> {
  override fun invoke() =
    FilterOrderComparator((owner.pendingLazy.value as Set<String>), (owner.deviceLazy.value as Set<String>))
}
