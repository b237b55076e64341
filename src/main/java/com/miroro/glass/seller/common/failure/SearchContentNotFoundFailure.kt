/*
 * Search not-found failure with a required title and optional text; message and details are null.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

data class SearchContentNotFoundFailure(
    val titleText: String,
    val displayText: String?
) : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() = null
}
