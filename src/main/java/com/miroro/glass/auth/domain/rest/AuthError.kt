package com.miroro.glass.auth.domain.rest

import app.result.ApiError

class AuthError() : ApiError {
    override val message: String? get() {
        return null
    }
    override val details: Map<String, Any?>? get() {
        return null
    }
    override fun toString(): String {
        // The text is fixed because every instance carries the same empty state.
        return "AuthError(status=0, code=null, message=null, fieldEmail=null, fieldPassword=null, fieldFirstName=null, fieldLastName=null, fieldPasscode=null, fieldNationalId=null)"
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // Every AuthError equals every other, since no field distinguishes them.
        if(other !is AuthError) return false
        return true
    }

    /**
     * This agrees with equals: all instances share one hash, and 0 times anything is 0.
     */
    override fun hashCode(): Int {
        // Only the status (always 0) contributes, weighted by 31^8; all other fields are null
        return 0.hashCode() * -1807454463
    }
}
