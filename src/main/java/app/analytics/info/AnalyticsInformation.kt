/*
 * Describes one analytics event: the page, a context that defaults to account, optional custom
 * async, error and operation names, a general attribute list, and extra attribute lists for
 * success and for error, all empty by default.
 */
package app.analytics.info

import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class AnalyticsInformation(
    val pageEnum: PageEnum,
    val contextEnum: ContextEnum = ContextEnum.account,
    val customAsyncName: String? = null,
    val customErrorName: String? = null,
    val customOperationName: String? = null,
    val analyticsAttributes: List<Pair<String, Any?>> = emptyList(),
    val additionalSuccessAnalyticsAttributes: List<Pair<String, Any?>> = emptyList(),
    val additionalErrorAnalyticsAttributes: List<Pair<String, Any?>> = emptyList()
)
