/*
 * Defines a stateless singleton ApiError whose message and details are always null.
 */
package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

object SellerMessageMetaDataNotFoundFailure : ApiError {
    override val message: String? get() = null
    override val details: Map<String, Any>? get() = null
}
