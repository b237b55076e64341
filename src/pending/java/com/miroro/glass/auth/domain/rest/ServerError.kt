package com.miroro.glass.auth.domain.rest

import app.result.ApiError

data class ServerError(
    val message: String? = null
): ApiError {
    /**
     * Returns the constructor value, which is null when none was given.
     */
    override fun message() = message
    override fun details(): Map<String?, Any>? {
        return null
    }
}
