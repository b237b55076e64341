/*
 * Returns the events of the tracker's sender, creating the sender on first call.
 */
package app.analytics2

import analytics.AnalyticsTracker

internal class ConfigValueGetter(
    private val owner: AnalyticsTracker,
): () -> Any? {

    override fun invoke(): Any? = owner.senderLazy.value.events

}
