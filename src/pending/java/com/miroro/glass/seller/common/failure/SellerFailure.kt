package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * The code is held only as a property. getErrorCode still returns null.
 */
data class SellerFailure(val code: String, val errorMessage: String?) : ApiError {
    override fun getErrorCode(): String? = null
    override fun getExtras(): Map<String, Any>? = null
}
