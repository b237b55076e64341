/*
 * Turns an ObvetroConfigReference into a function that returns its AnalyticsConfig on each call.
 */
package app.analytics2

import analytics2.ObvetroConfigReference

internal class ProviderAdapter(
    private val provider: ObvetroConfigReference,
): () -> AnalyticsConfig {

    override fun invoke(): AnalyticsConfig = provider()
}
