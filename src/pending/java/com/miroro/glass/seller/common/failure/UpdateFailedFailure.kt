package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * The message defaults to null, so the failure can be raised with no text.
 */
data class UpdateFailedFailure(val errorMessage: String? = null) : ApiError {
    override fun getErrorCode(): String? = null

    override fun getExtras(): MutableMap<String, Any>? = null
}
