/*
 * Update failure holding an optional errorMessage, which defaults to null.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

data class UpdateFailedFailure(val errorMessage: String? = null) : ApiError {
    override val message: String? get() = null

    override val details: MutableMap<String, Any>? get() = null
}
