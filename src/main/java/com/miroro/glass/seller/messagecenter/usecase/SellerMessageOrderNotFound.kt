/*
 * Defines a stateless singleton ApiError that always reports a null message and null details.
 */
package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

object SellerMessageOrderNotFound : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() = null
}
