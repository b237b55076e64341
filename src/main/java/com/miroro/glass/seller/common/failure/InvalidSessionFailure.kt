/*
 * A single shared failure for an invalid session; message and details are null.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

object InvalidSessionFailure: ApiError {
    override val message: String? get() = null

    override val details: MutableMap<String, Any>? get() = null
}
