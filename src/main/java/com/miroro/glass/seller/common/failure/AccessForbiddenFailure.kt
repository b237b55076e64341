/*
 * Denied-access failure whose showBackToHome defaults to true; message and details are null.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

data class AccessForbiddenFailure(val showBackToHome: Boolean = true) : ApiError {
    override val message: String? get() = null

    override val details: MutableMap<String, Any>? get() = null
}
