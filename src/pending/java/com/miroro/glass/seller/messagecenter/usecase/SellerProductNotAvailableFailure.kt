package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

/**
 * Singleton failure that carries no message or details, only its type.
 */
object SellerProductNotAvailableFailure : ApiError {
    override fun message(): String? = null
    override fun details(): Map<String, Any>? = null
}
