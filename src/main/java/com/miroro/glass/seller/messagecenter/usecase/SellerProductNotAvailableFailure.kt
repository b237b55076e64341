/*
 * Defines a stateless singleton ApiError with null message and null details on every read.
 */
package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

object SellerProductNotAvailableFailure : ApiError {
    override val message: String? get() = null
    override val details: Map<String, Any>? get() = null
}
