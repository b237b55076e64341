package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * The code is held only as a property. getErrorCode still returns null.
 */
data class SellerFailure(val code: String, val errorMessage: String?) : ApiError {
    override val message: String? get() = null
    override val details: Map<String, Any>? get() = null
}
