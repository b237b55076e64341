package com.miroro.glass.subscriptions.api.model

/**
 * Where a subscribe button is shown: the page that hosts it and, within that page, the module, so
 * that a subscription started there can be told apart in analytics.
 */
data class SourceContext(
    val pageName: String,
    val moduleName: String? = null
)
