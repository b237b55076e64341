/*
 * An ApiError meaning a second factor is needed, with an optional masked phone, factor and login
 * options; details is always null.
 */
package com.miroro.glass.auth.domain

import app.result.ApiError
import auth.mapper.AuthenticationFactor

data class TwoFARequired(
    val maskedPhoneNumber: MaskedPhoneNumber? = null,
    val authenticationFactor: AuthenticationFactor? = null,
    val loginOptions: LoginOptionsResultV2? = null,
    override val message: String? = null
) : ApiError {

    override val details: Map<String, Any>? get() = null

    fun errorMessage(): String? = message
}
