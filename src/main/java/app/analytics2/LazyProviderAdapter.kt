/*
 * Turns a ProviderReference into a function that returns its AnalyticsConfig on each call.
 */
package app.analytics2

import analytics2.ProviderReference

internal class LazyProviderAdapter(
    private val provider: ProviderReference,
): () -> AnalyticsConfig {

    override fun invoke(): AnalyticsConfig = provider()
}
