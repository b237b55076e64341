/*
 * Not-found failure holding an optional icon, a required title and optional text; message and
 * details stay null.
 */
package com.miroro.glass.seller.common.failure

import app.context.DrawableSource
import app.result.ApiError

data class ContentNotFoundFailure(
    val icon: DrawableSource?,
    val titleText: String,
    val displayText: String?
) : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() = null
}
