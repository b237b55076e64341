package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Search variant of a not-found failure. It needs a title, and displayText may be null.
 */
data class SearchContentNotFoundFailure(
    val titleText: String,
    val displayText: String?
) : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): Map<String, Any>? = null
}
