/*
 * Single shared ApiError instance whose message and details are both always null.
 */
package com.miroro.glass.seller.item.service

import app.result.ApiError

internal object SellerItemUpdateInventoryFailure : ApiError {
    override val message: String? = null
    override val details: Map<String, Any>? = null
}
