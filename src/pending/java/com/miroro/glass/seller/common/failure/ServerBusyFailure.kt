package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Failure for a busy server. As with AccessForbiddenFailure, the flag defaults to true.
 */
data class ServerBusyFailure(val showBackToHome: Boolean = true) : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
