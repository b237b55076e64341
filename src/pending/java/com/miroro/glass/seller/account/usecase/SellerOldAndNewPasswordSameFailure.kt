package com.miroro.glass.seller.account.usecase

import app.result.ApiError

/**
 * This is a stateless marker error with no message or extras, so callers tell it apart by
 * identity.
 */
object SellerOldAndNewPasswordSameFailure: ApiError {
    override fun getExtras(): Map<String, Any>? {
        return null;
    }

    override fun getMessage(): String? {
        return null;
    }
}
