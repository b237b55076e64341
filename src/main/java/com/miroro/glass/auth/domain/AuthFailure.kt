/*
 * Defines the error values the auth domain returns, as a sealed hierarchy of ApiError. The base
 * class returns null for details and message, and most subclasses override details from their
 * constructor. The silent sign-in variants wrap another AuthFailure together with login options.
 * Nested sealed groups hold IAP field-validation errors and location-permission errors.
 */
package com.miroro.glass.auth.domain

import app.result.ApiError

sealed class AuthFailure : ApiError {
    /**
     * Subclasses that do not override these getters, such as both silent sign-in wrappers and
     * PhoneVerificationExpired's message, report null.
     */
    override val details: Map<String, Any>?
        get() = null
    override val message: String?
        get() = null

    data class SomethingWentWrong(
        override val details: Map<String, Any>? = null,
    ) : AuthFailure()

    data class PhoneVerificationExpired(
        override val details: Map<String, Any>? = null,
        val version: String? = null,
    ) : AuthFailure()

    @Deprecated(
        message = "Use SilentSignInAuthFailureV2",
        replaceWith =
            ReplaceWith(
                expression = "SilentSignInAuthFailureV2()",
            ),
    )
    /**
     * The inner failure defaults to SomethingWentWrong, so a bare instance still carries a cause;
     * V2 differs only in its login options type.
     */
    data class SilentSignInAuthFailure(
        val failure: AuthFailure = SomethingWentWrong(),
        val loginOptions: LoginOptionsResult? = null,
    ) : AuthFailure()

    data class SilentSignInAuthFailureV2(
        val failure: AuthFailure = SomethingWentWrong(),
        val loginOptions: LoginOptionsResultV2? = null,
    ) : AuthFailure()

    sealed class IapAuthFailures : AuthFailure() {
        data class InvalidFields(
            val fieldsErrorMap: Map<String, String>? = null,
            override val details: Map<String, Any>? = null,
        ) : IapAuthFailures()
    }

    sealed class LocationPermissionFailure : AuthFailure() {
        /**
         * This stored null is replaced again in each subclass's constructor.
         */
        override val details: Map<String, Any>? = null
        data class LocationServiceDisabled(
            override val details: Map<String, Any>? = null,
        ) : LocationPermissionFailure()

        data class PermissionConsentDenied(
            override val details: Map<String, Any>? = null,
        ) : LocationPermissionFailure()

        data class LocationAccessRequired(
            override val details: Map<String, Any>? = null,
        ) : LocationPermissionFailure()

        data class PreciseLocationAccessRequired(
            override val details: Map<String, Any>? = null,
        ) : LocationPermissionFailure()
    }

    /**
     * This is the only subclass that overrides message, so it is the one that can carry display
     * text.
     */
    data class ErrorDisplayMessage(
        override val details: Map<String, Any>? = null,
        override val message: String? = null,
    ) : AuthFailure()
}
