package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Stateless singleton failure for a missing page. It carries no error code and no extras.
 */
object PageNotFoundFailure : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
