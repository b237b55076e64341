/*
 * Abstract base for PIN API errors that report neither a message nor details by default.
 */
package com.miroro.glass.auth.domain.rest

import app.result.ApiError

abstract class PinFailure : ApiError {
    override val message: String? get() {
        return null
    }
    override val details: Map<String, Any?>? get() {
        return null
    }
}
