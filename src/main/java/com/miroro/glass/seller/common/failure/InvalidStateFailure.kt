/*
 * A single shared invalid-state failure that carries no message or details.
 */
package com.miroro.glass.seller.common.failure

import app.result.ApiError

object InvalidStateFailure : ApiError {
    override val message: String? get() = null

    override val details: MutableMap<String, Any>? get() = null
}
