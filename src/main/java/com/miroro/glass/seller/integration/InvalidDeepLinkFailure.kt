/*
 * An ApiError for an invalid deep link, carrying neither message nor details.
 */
package com.miroro.glass.seller.integration

import app.result.ApiError

internal class InvalidDeepLinkFailure : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() = null
}
