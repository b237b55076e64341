package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

/**
 * Stateless singleton failure; both message and details are always null.
 */
object SellerMessagesListNotFoundFailure : ApiError {
    override fun message(): String? = null

    override fun details(): Map<String, Any>? {
        return null
    }
}
