/*
 * Singleton ApiError whose message and details are both null, so it carries no data.
 */
package com.miroro.glass.seller.orders.usecase

import app.result.ApiError

object SellerOrderUpdateStatusFailure : ApiError {
    override val message: String? = null
    override val details: Map<String, Any?>? = null
}
