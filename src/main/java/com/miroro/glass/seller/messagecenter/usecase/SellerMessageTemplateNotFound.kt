/*
 * Defines a stateless singleton ApiError whose message and details getters both return null.
 */
package com.miroro.glass.seller.messagecenter.usecase

import app.result.ApiError

object SellerMessageTemplateNotFound : ApiError {
    override val message: String? get() = null
    override val details: Map<String, Any>? get() = null
}
