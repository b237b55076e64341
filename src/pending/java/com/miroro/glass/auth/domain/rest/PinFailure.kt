package com.miroro.glass.auth.domain.rest

import app.result.ApiError

/**
 * Subtypes inherit null message and details unless they override them.
 */
abstract class PinFailure : ApiError {
    override fun message(): String? {
        return null
    }
    override fun details(): Map<String?, Any>? {
        return null
    }
}
