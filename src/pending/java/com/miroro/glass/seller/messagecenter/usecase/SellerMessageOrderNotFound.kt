package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

/**
 * Stateless singleton failure, matched by identity; it carries no message or details.
 */
object SellerMessageOrderNotFound : ApiError {
    override fun message(): String? = null

    override fun details(): Map<String, Any>? = null
}
