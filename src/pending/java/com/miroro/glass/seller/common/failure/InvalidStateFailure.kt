package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Stateless singleton failure. It carries no error code and no extras.
 */
object InvalidStateFailure : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
