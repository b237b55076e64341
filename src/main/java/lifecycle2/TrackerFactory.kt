/*
 * Builds a new CartBadgeStateProvider as the CounterSource on every invocation.
 */
package lifecycle2

import counters.CounterSource

object TrackerFactory : Function0<CounterSource> {
    override fun invoke(): CounterSource {
        return CartBadgeStateProvider()
    }
}
