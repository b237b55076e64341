package com.miroro.glass.seller.common.failure

import app.result.ApiError

/**
 * The code is held only as a property; the message is the server's [errorMessage].
 */
data class SellerFailure(val code: String, val errorMessage: String?) : ApiError {
    override val message: String? get() = errorMessage
    override val details: Map<String, Any>? get() = null
}
