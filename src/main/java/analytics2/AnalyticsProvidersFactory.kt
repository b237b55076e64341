/*
 * Builds a fresh list of five SyncClient instances on every invocation, so no client object is
 * shared between calls.
 */
package analytics2

import analytics5.AnalyticsListener
import app.analytics.mapper.AnalyticsEventMapper
import app.analytics.mapper.ContextAppender
import app.analytics.mapper.SequenceSync
import app.analytics2.SyncClient
import config.ConfigEnricher

internal object AnalyticsProvidersFactory : () -> List<@JvmSuppressWildcards SyncClient> {
    override operator fun invoke(): List<SyncClient> =
        listOf(
            ConfigEnricher(),
            ContextAppender(),
            SequenceSync(),
            AnalyticsListener(),
            AnalyticsEventMapper()
        )
}
