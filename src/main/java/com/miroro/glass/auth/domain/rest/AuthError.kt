package com.miroro.glass.auth.domain.rest

import app.result.ApiError

/** An auth API error; [code] is the service's error code (for example "expired_token"). */
class AuthError(val code: String? = null) : ApiError {
    override val message: String? get() {
        return null
    }
    override val details: Map<String, Any?>? get() {
        return null
    }
    override fun toString(): String {
        // Only the code varies between instances; the other fields are always empty.
        return "AuthError(status=0, code=$code, message=null, fieldEmail=null, fieldPassword=null, fieldFirstName=null, fieldLastName=null, fieldPasscode=null, fieldNationalId=null)"
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Two AuthErrors are equal when their codes are, the only field that distinguishes them.
        if(other !is AuthError) return false
        return code == other.code
    }

    /**
     * This agrees with equals: the status (always 0) times 31^8 is 0, so only the code counts.
     */
    override fun hashCode(): Int {
        // The status is weighted by 31^8 and the code by 31^7; all other fields are null
        return 0.hashCode() * -1807454463 + (code?.hashCode() ?: 0) * 1742810335
    }
}
