package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Failure for a forbidden request. The flag defaults to true, so callers must pass false to hide
 * the back-to-home option.
 */
data class AccessForbiddenFailure(val showBackToHome: Boolean = true) : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
