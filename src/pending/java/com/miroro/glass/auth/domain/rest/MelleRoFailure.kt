package com.miroro.glass.auth.domain.rest

import app.result.ApiError

import com.miroro.glass.auth.service.wire.ViewDataStepUp

sealed class MelleRoFailure : ApiError {

    data class QuotaBeneath(
        private val message: String? = null,
        val viewDataStepUp: ViewDataStepUp? = null
    ) : MelleRoFailure() {
        override fun message() = message
    }

    data class StepUpFailure(
        val code: String? = null,
        private val message: String? = null,
        val alertType: String? = null,
        val experianResultCode: String? = null,
        val experianResultDescription: String? = null
    ) : MelleRoFailure() {
        override fun message() = message
    }

    /**
     * Both subtypes override this with their own message. The base value only applies to any
     * further subtype.
     */
    override fun message(): String? = null
    override fun details(): Map<String?, Any>? {
        return null
    }
}
