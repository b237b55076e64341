/*
 * ApiError singleton carrying no details or message; callers compare against this object.
 */
package com.miroro.glass.seller.account.usecase

import app.result.ApiError

object SellerPasswordUpdateFailure: ApiError {
    override val details: Map<String, Any>? get() {
        return null;
    }

    override val message: String? get() {
        return null;
    }
}
