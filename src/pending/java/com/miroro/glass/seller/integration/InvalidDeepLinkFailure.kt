package com.miroro.glass.seller.integration

import app.result.ApiError

/**
 * Carries neither message nor extras, so the type alone signals the failure.
 */
internal class InvalidDeepLinkFailure : ApiError {
    override fun getMessage(): String? = null

    override fun getExtras(): Map<String, Any>? = null
}
