package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * Stateless singleton, so every invalid-session failure is the same instance and compares equal.
 */
object InvalidSessionFailure: ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
