/*
 * A singleton ApiError whose message and details are always null.
 */
package com.miroro.glass.seller.item.service

import app.result.ApiError

internal object SellerUpdatePriceFailed : ApiError {
    override val message: String? get() = null

    override val details: Map<String, Any>? get() = null
}
