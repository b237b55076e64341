/*
 * Defines a stateless singleton ApiError; both getters return null, and details uses a block body.
 */
package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

object SellerMessagesListNotFoundFailure : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() {
        return null
    }
}
