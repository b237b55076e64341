/*
 * API error carrying only an optional message; details are always null.
 */
package com.miroro.glass.auth.domain.rest

import app.result.ApiError

data class ServerError(
    override val message: String? = null
): ApiError {
    fun message() = message
    override val details: Map<String, Any?>? get() {
        return null
    }
}
